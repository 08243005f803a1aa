package app.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nav.SearchSongActions
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent
import songactions.SongActionsSheet as SongActionsContent

/**
 * The explore search's actions sheet for the song the view model was told to operate on
 * (selectSong): cover/extend go to [onRemix] with the task's name, edit to [onEdit] with the
 * song's id, delete to the view model (its undo snackbar restores it), reuse prompt and upgrade
 * to the screen's callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongActionsSheet(
    viewModel: ExploreSearchViewModel,
    sheetState: SheetState,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
    onRemix: (String, String) -> Unit,
    onReusePrompt: (String) -> Unit,
    onEdit: (String) -> Unit,
    onUpgrade: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val actions = SearchSongActions(
        scope, snackbarHostState, onUpgrade, onReusePrompt,
        onSongTask = { songId, task -> if (songId != null && task != null) onRemix(songId, task.name) },
        onEdit = { onEdit(it.value) },
        onDeleted = { viewModel.dispatch(ExploreSearchScreenEvent.OnSongDeleted(it)) },
        onUndo = { viewModel.restoreSong(it) },
        onDone = onDismiss,
    )
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // The selection reaches the state through the view model, so the first frame may not have it yet.
        state.songResults.results.firstOrNull { it.id == state.songIdToOperate }?.let { song ->
            SongActionsContent(song, false, state.isShowShareVideoGateEnabled, actions)
        }
    }
}
