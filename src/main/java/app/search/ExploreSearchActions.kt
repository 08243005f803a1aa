/*
 * Adapts the song action sheet's callbacks to the explore search screen. Some callbacks forward
 * straight to constructor lambdas, some become effects or events on the view model, and some run
 * suspending sheet or snackbar calls in the given coroutine scope. onSongTaskRequested also clears
 * the shared flag that keeps the sheet in composition.
 */
package app.search

import songactions.SongActionListener
import app.audio.create.CreateTask
import app.songlist.SongListData
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEffect
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class ExploreSearchActions(
    private val scope: CoroutineScope,
    private val onSongTask: (Id, CreateTask) -> Unit,
    private val sheetState: SheetState,
    private val stateHolder: MutableState<Boolean>,
    private val onPromptSubmit: (CreatePromptForm) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val onClose: () -> Unit,
    private val eventSender: ExploreSearchViewModel,
    private val onSongSelected: (Id) -> Unit
) : SongActionListener {

    override fun onSongTapped(songId: String) {

    }

    /**
     * Goes through the view model as a screen effect, unlike onSongReported, which shows the
     * message on the snackbar host directly.
     */
    override fun showSnackbar(message: String) {
        eventSender.sendEffect(
            effect = ExploreSearchScreenEffect.ShowSnackbar(message),
        )
    }

    override fun onReusePrompt(createPromptForm: CreatePromptForm) = onPromptSubmit(createPromptForm)

    /**
     * A refresh only hides the sheet; hide() suspends, hence the launch.
     */
    override fun onRefresh() {
        scope.launch {
            sheetState.hide()
        }
    }

    override fun onUndoDelete(undoDeletedSong: SongListData) {

    }

    override fun onSongReported(songReportedMessage: String) {

        scope.launch {
            snackbarHostState.showSnackbar(songReportedMessage)
        }
    }

    override fun onSongRemoved(songRemovedFromPlaylist: SongListData) {

    }

    /**
     * The launch returns at once, so onSongTask runs before the hide finishes. The flag is cleared
     * only after hide() completes, which then removes the sheet from composition.
     */
    override fun onSongTaskRequested(songId: String, task: CreateTask) {
        scope.launch {
            sheetState.hide()
            stateHolder.value = false
        }
        onSongTask(Id(songId), task)
    }

    /**
     * The delete is not handled here; it is dispatched for the view model to process.
     */
    override fun onSongDeleted(deletedSong: SongListData) {
        eventSender.dispatch(
            event = ExploreSearchScreenEvent.OnSongDeleted(deletedSong = deletedSong)
        )
    }

    /**
     * An upgrade request just closes through onClose.
     */
    override fun onUpgrade() = onClose()

    override fun onEditSong(songId: String) = onSongSelected(
        Id(value = songId)
    )
}
