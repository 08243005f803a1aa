package app.songdetails

import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Updates whether comments are allowed on the clip and collects the result into the view model.
 */
class CanCommentUpdateLambda(
    private val viewModel: SongDetailsViewModel,
    private val clipId: String,
    private val allowComments: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collected with tag 1 so the view model can tell this result apart from the fetch result,
     * which uses 0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clipsRepository.updateAllowComments(clipId, allowComments)
            .collect(SongDetailsCollector(viewModel, 1))
    }
}
