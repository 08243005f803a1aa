/*
 * Implements the song action listener for the workspaces screen. It routes each callback to the
 * screen's event sink, to the create-text view model, or to an effect launched in the given scope.
 * Because effects are launched, callbacks return at once while sheet resets, task waits and
 * snackbars run as separate coroutines. Tapping, editing, undoing and removing songs are no-ops
 * here.
 */
package com.calvazo.android.ui.screens.home.workspaces

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.audio.create.CreateTask
import songactions.SongActionListener as LibraryActions
import sheet.CollapsibleSheetState
import app.songlist.SongListData
import app.workspaces.ui.AwaitTaskEffect
import app.workspaces.ui.NotifyTextEffect
import library.search.ui.ResetFlagEffect
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.create.text.CreateTextEvent
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class WorkspacesScreenActions(
    private val scope: CoroutineScope,
    private val currentSong: SongListData,
    private val songOptionsSheetState: SheetState,
    private val selectedProjectState: MutableState<Boolean>,
    private val createTextHandler: CreateTextViewModel,
    private val songsState: SheetState,
    private val collapsibleSheetState: CollapsibleSheetState,
    private val loadingState: MutableState<Boolean>,
    private val onExit: () -> Unit,
    private val viewModel: (WorkspacesScreenEvent) -> Unit,
    private val snackbarHostState: SnackbarHostState,
) : LibraryActions {
    /**
     * An upgrade request only triggers the exit callback.
     */
    override fun onUpgrade() = onExit()

    override fun onSongTapped(projectId: String) = Unit
    /**
     * Deletion is the only song change passed on to the screen as an event.
     */
    override fun onSongDeleted(song: SongListData) = viewModel(WorkspacesScreenEvent.OnSongDeleted(song))

    override fun onEditSong(songId: String) = Unit

    override fun onUndoDelete(song: SongListData) = Unit
    override fun onSongRemoved(song: SongListData) = Unit

    override fun onRefresh() {
        // A refresh resets the song options sheet and the selected-project flag instead of
        // reloading data.
        scope.launch(block = ResetFlagEffect(songOptionsSheetState, selectedProjectState))
    }

    override fun onReusePrompt(form: CreatePromptForm) {
        createTextHandler.onEvent(CreateTextEvent.OnHandleStarterPrompt(form))
        // The prompt event is sent first, then the collapsible sheet is awaited in its own
        // coroutine.
        scope.launch(block = AwaitTaskEffect(collapsibleSheetState))
    }

    override fun showSnackbar(message: String) {
        scope.launch(block = NotifyTextEffect(snackbarHostState, message))
    }

    override fun onSongTaskRequested(songId: String, task: CreateTask) {
        // launch returns without waiting, so handleStarterPrompt below starts while this reset may
        // still be pending.
        scope.launch(block = ResetFlagEffect(songOptionsSheetState, selectedProjectState))
        handleStarterPrompt(scope, createTextHandler, songsState, collapsibleSheetState, loadingState, currentSong.id, task)
    }

    override fun onSongReported(message: String) {
        // Report messages are shown in the same snackbar as showSnackbar.
        scope.launch(block = NotifyTextEffect(snackbarHostState, message))
    }
}
