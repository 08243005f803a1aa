/*
 * Adapts the generic song-action callbacks to the library search screen, turning each into a
 * view-model event or effect, a snackbar, a sheet change or a call back to the screen's navigation
 * lambdas. Sheet and snackbar work runs in the supplied coroutine scope because hiding a sheet and
 * showing a snackbar suspend. Several callbacks are deliberately empty, so these actions do
 * nothing on this screen.
 */
package com.calvazo.android.ui.screens.home.library.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.calvazo.android.ui.screens.create.CreatePromptForm
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import songactions.SongActionListener
import app.songlist.SongListData as SongItem
import app.audio.create.CreateTask

@OptIn(ExperimentalMaterial3Api::class)
class LibrarySearchActions(
    private val coroutineScope: CoroutineScope,
    private val onSongAction: (Id, CreateTask) -> Unit,
    private val searchState: SheetState,
    private val queryState: MutableState<Boolean>,
    private val onCreatePrompt: (CreatePromptForm) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val onRefresh: () -> Unit,
    private val viewModel: LibrarySearchViewModel,
    private val onSongRemoveRequested: (Id) -> Unit
) : SongActionListener {
    override fun onSongTapped(songId: String) {}
    /**
     * Goes through the view model's effect stream rather than straight to the host, so the message
     * shows only while the screen is collecting those effects.
     */
    override fun showSnackbar(message: String) =
        viewModel.sendEffect(LibrarySearchScreenEffect.ShowSnackbar(message))

    override fun onReusePrompt(createPromptForm: CreatePromptForm) = onCreatePrompt.invoke(createPromptForm)
    /**
     * Only hides the sheet and does not reload anything, unlike onUpgrade, which calls the refresh
     * lambda passed in.
     */
    override fun onRefresh() {
        coroutineScope.launch {
            searchState.hide()
        }
    }
    override fun onUndoDelete(undoDeletedSong: SongItem) {}
    override fun onSongReported(songReportedMessage: String) {
        coroutineScope.launch {
            snackbarHostState.showSnackbar(songReportedMessage)
        }
    }
    override fun onSongRemoved(songRemovedFromPlaylist: SongItem) {}

    /**
     * The launched hide runs concurrently with the callback below, so the callback fires before
     * the sheet has finished closing. The flag is cleared only after hide() returns.
     */
    override fun onSongTaskRequested(songId: String, task: CreateTask) {
        coroutineScope.launch {
            searchState.hide()
            queryState.value = false
        }
        onSongAction.invoke(Id(songId), task)
    }

    override fun onSongDeleted(deletedSong: SongItem) {
        viewModel.dispatch(LibrarySearchScreenEvent.OnSongDeleted(deletedSong))
    }
    /**
     * The name onRefresh here resolves to the constructor lambda, not the override above, so this
     * calls whatever the screen passed in.
     */
    override fun onUpgrade() {
        onRefresh.invoke()
    }
    /**
     * Editing is forwarded to the lambda named for removal, wrapping the raw string in Id.
     */
    override fun onEditSong(songId: String) {
        onSongRemoveRequested.invoke(Id(songId))
    }
}
