/*
 * Runs as a coroutine body that shows a snackbar only when the screen state holds a deleted song.
 * It then turns the snackbar result into an undo event sent through the view model's dispatch.
 */
package app.search

import androidx.compose.material3.SnackbarHostState
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import kotlinx.coroutines.CoroutineScope

/** Shows the undo prompt for a deleted song; the second result restores the song. */
class UndoDeleteCoroutine(
    private val screenState: ExploreSearchScreenState,
    private val snackbarHostState: SnackbarHostState,
    private val playlistId: String,
    private val songId: String,
    private val eventSink: ExploreSearchViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.screenState.deletedSong == null) {
            return
        }
        val result = snackbarHostState.showSnackbar(
            this.playlistId,
            this.songId,
        )
        // Ordinal 0 is SnackbarResult.Dismissed and does nothing; ordinal 1 is ActionPerformed,
        // which dispatches OnUndoDeleteSong with the song read from the screen state.
        when (result.ordinal) {
            0 -> Unit
            1 -> {
                val deletedSong = screenState.deletedSong
                val undoEvent = ExploreSearchScreenEvent.OnUndoDeleteSong(deletedSong)
                eventSink.dispatch(undoEvent)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
