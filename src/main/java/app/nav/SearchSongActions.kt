package app.nav

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.audio.create.CreateTask
import app.songlist.SongListData
import com.calvazo.android.ui.screens.create.CreatePromptForm
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import songactions.SongActionListener
import songactions.SongActionsSheet

/**
 * The song actions of the search routes (explore search, library search): cover/extend go to the
 * create redirect, edit to the share-asset editor, reuse prompt and upgrade to the home shell's
 * callbacks, delete and undo to the screen's view model.
 */
internal class SearchSongActions(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val onUpgrade: () -> Unit,
    private val onReusePrompt: (String) -> Unit,
    private val onSongTask: (String?, CreateTask?) -> Unit,
    private val onEdit: (Id) -> Unit,
    private val onDeleted: (SongListData) -> Unit,
    private val onUndo: (SongListData) -> Unit,
    private val onDone: () -> Unit,
) : SongActionListener {
    override fun onSongTapped(songId: String) = onDone()
    override fun showSnackbar(message: String) { scope.launch { snackbarHostState.showSnackbar(message) } }
    // The reuse callback takes the form as JSON, the way the create graph's destination carries it.
    override fun onReusePrompt(createPromptForm: CreatePromptForm) { onDone(); onReusePrompt(Json.encodeToString(createPromptForm)) }
    override fun onRefresh() = Unit
    override fun onUndoDelete(undoDeletedSong: SongListData) = onUndo(undoDeletedSong)
    override fun onSongReported(songReportedMessage: String) = showSnackbar(songReportedMessage)
    // Search results are never an owned playlist, so the sheet offers no removal.
    override fun onSongRemoved(songRemovedFromPlaylist: SongListData) = Unit
    override fun onSongTaskRequested(songId: String, task: CreateTask) { onDone(); onSongTask(songId, task) }
    override fun onSongDeleted(deletedSong: SongListData) { onDone(); onDeleted(deletedSong) }
    override fun onUpgrade() { onDone(); this.onUpgrade.invoke() }
    override fun onEditSong(songId: String) { onDone(); onEdit(Id(songId)) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchSongActionsSheet(song: SongListData, isShowShareVideoGateEnabled: Boolean, actions: SearchSongActions, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        SongActionsSheet(song, false, isShowShareVideoGateEnabled, actions)
    }
}
