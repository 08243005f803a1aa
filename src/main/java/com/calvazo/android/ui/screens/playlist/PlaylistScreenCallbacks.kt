/*
 * Implements the song-action listener for the playlist screen. It turns each action into one of
 * three things: an event or effect sent to the PlaylistViewModel, a call to a lambda the caller
 * supplies, or a change to Compose sheet state. Hiding a SheetState suspends, so the sheet-related
 * actions launch on the given coroutine scope. The showSongActions flag is the same state object
 * that PlaylistScreen watches to decide whether the song sheet is composed at all.
 */
package com.calvazo.android.ui.screens.playlist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.calvazo.android.ui.screens.create.CreatePromptForm
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import songactions.SongActionListener
import app.songlist.SongListData
import app.audio.create.CreateTask

@OptIn(ExperimentalMaterial3Api::class)
class PlaylistScreenCallbacks(
    private val scope: CoroutineScope,
    private val navigateToRemix: (Id, CreateTask) -> Unit,
    private val sheetState: SheetState,
    private val showSongActions: MutableState<Boolean>,
    private val viewModel: PlaylistViewModel?,
    private val onReusePromptClicked: (CreatePromptForm) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val onUpgradeClicked: () -> Unit,
    private val navigateToAssetEdit: (Id) -> Unit,
) : SongActionListener {
    override fun onSongTapped(songId: String) {
    }

    /**
     * This goes through the view model's effect stream and not straight to snackbarHostState, so
     * the screen's effect collector displays it. onSongReported, by contrast, writes to the host
     * directly.
     */
    override fun showSnackbar(message: String) {
        viewModel!!.sendEffect(PlaylistScreenEffect.ShowSnackbar(message))
    }

    override fun onReusePrompt(createPromptForm: CreatePromptForm) {
        onReusePromptClicked(createPromptForm)
    }

    /**
     * This only hides the sheet. The screen clears its visibility flag on its own once the sheet's
     * isVisible turns false.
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
        viewModel!!.dispatch(PlaylistScreenEvent.OnRemoveSongFromPlaylist(songRemovedFromPlaylist))
    }

    /**
     * The hide runs in a launched coroutine while navigation is called straight away.
     * navigateToRemix therefore runs before the sheet has finished hiding. The flag is cleared
     * inside the coroutine only after hide() returns.
     */
    override fun onSongTaskRequested(songId: String, task: CreateTask) {
        scope.launch {
            sheetState.hide()
            showSongActions.value = false
        }
        val id = Id(songId)
        navigateToRemix(id, task)
    }

    override fun onSongDeleted(deletedSong: SongListData) {
        viewModel!!.dispatch(PlaylistScreenEvent.OnSongDeleted(deletedSong))
    }

    override fun onUpgrade() {
        onUpgradeClicked()
    }

    override fun onEditSong(songId: String) {
        navigateToAssetEdit(Id(songId))
    }
}
