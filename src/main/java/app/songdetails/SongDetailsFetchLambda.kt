package app.songdetails

import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the clip with [clipId] and collects the results into the view model.
 */
class SongDetailsFetchLambda(
    private val viewModel: SongDetailsViewModel,
    private val clipId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The collector is tagged 0 for the fetch path; the update path uses 1, so the tags must stay
     * distinct.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clipsRepository.fetchClip(clipId).collect(SongDetailsCollector(viewModel, 0))
    }
}
