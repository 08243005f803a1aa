/*
 * Starts a song reload: it resets view-model state through SongReloadReducer, stores the song id
 * as clipId, then launches the details fetch.
 */
package app.songdetails

import androidx.lifecycle.viewModelScope
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadSongLambda(
    private val viewModel: SongDetailsViewModel,
    private val songId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.reduce(SongReloadReducer)
        viewModel.clipId = songId
        // This runs on viewModelScope rather than the passed-in scope p1, so the fetch lasts as
        // long as the view model.
        viewModel.viewModelScope.launch(
            block = SongDetailsFetchLambda(
                viewModel = viewModel,
                clipId = songId
            )
        )
    }
}
