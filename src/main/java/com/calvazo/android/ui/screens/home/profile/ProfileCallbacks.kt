package com.calvazo.android.ui.screens.home.profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import app.audio.create.CreateTask
import songactions.SongActionListener
import com.calvazo.android.ui.screens.create.CreatePromptForm
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.songlist.SongListData

/**
 * Implementation of SongActionListener (the first commit's LibraryActions) for the Profile screen.
 * Provides actions specific to viewing a user's profile, such as editing profile details.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ProfileCallbacks(
    private val onEditProfile: () -> Unit,
    private val onCreatePrompt: (CreatePromptForm) -> Unit,
    private val onEvent: (ProfileScreenEvent) -> Unit,
    private val onSongEditRequest: (Id) -> Unit,
    private val onSongRequest: (Id, CreateTask) -> Unit,
    private val sheetState: SheetState,
    private val snackbarHostState: SnackbarHostState,
    private val scope: CoroutineScope,
) : SongActionListener {
    override fun onUndoDelete(undoDeletedSong: SongListData) {
        // No action for profile screen
    }

    override fun onSongTapped(songId: String) {
        // No action for profile screen
    }

    override fun onSongRemoved(songRemovedFromPlaylist: SongListData) {
        // No action for profile screen
    }

    override fun onSongDeleted(deletedSong: SongListData) {
        onEvent(ProfileScreenEvent.OnSongDeleted(deletedSong))
    }

    override fun onUpgrade() {
        onEditProfile()
    }

    /**
     * Converts the raw string to an Id with no validation, so an empty string passes through as
     * is.
     */
    override fun onEditSong(songId: String) {
        onSongEditRequest(Id(songId))
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed, so it runs in its own coroutine to
     * keep this call non-blocking.
     */
    override fun onSongReported(songReportedMessage: String) {
        scope.launch {
            snackbarHostState.showSnackbar(songReportedMessage)
        }
    }

    /**
     * Unlike onSongReported, this goes through the screen event, so the view model decides how
     * it is shown.
     */
    override fun showSnackbar(message: String) {
        onEvent(ProfileScreenEvent.OnShowSnackbar(message))
    }

    /**
     * This only hides the sheet; the song list itself is not reloaded here.
     */
    override fun onRefresh() {
        scope.launch {
            sheetState.hide()
        }
    }

    /**
     * The sheet hide is launched but not awaited, so onSongRequest runs right away, usually before
     * the sheet finishes hiding.
     */
    override fun onSongTaskRequested(songId: String, task: CreateTask) {
        scope.launch {
            sheetState.hide()
        }
        onSongRequest(Id(songId), task)
    }

    override fun onReusePrompt(createPromptForm: CreatePromptForm) {
        onCreatePrompt(createPromptForm)
    }
}
