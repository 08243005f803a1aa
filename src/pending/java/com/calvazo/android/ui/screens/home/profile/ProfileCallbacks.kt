package com.calvazo.android.ui.screens.home.profile

import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import audio.CreateTask
import app.clip.LibraryActions
import com.calvazo.android.ui.screens.create.CreatePromptForm
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.songlist.SongListData

/**
 * Implementation of LibraryActions for the Profile screen.
 * Provides actions specific to viewing a user's profile, such as editing profile details.
 */
class ProfileCallbacks(
    private val onEditProfile: () -> Unit,
    private val onCreatePrompt: (CreatePromptForm) -> Unit,
    private val onEvent: (ProfileScreenEvent) -> Unit,
    private val onSongDeleteRequest: (Id) -> Unit,
    private val onSongRequest: (Id, CreateTask) -> Unit,
    private val repository: SheetState,
    private val snackbarHostState: SnackbarHostState,
    private val scope: CoroutineScope,
) : LibraryActions {
    override fun onSongMenuClick(song: SongListData) {
        // No action for profile screen
    }

    override fun onSongClick(songId: String) {
        // No action for profile screen
    }

    override fun onSongSelected(song: SongListData) {
        // No action for profile screen
    }

    override fun onSongDeleted(song: SongListData) {
        onEvent(ProfileScreenEvent.OnSongDeleted(song))
    }

    override fun onEditProfileClick() {
        onEditProfile()
    }

    /**
     * Converts the raw string to an Id with no validation, so an empty string passes through as
     * is.
     */
    override fun onDeleteSongRequest(songId: String) {
        onSongDeleteRequest(Id(songId))
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed, so it runs in its own coroutine to
     * keep this call non-blocking.
     */
    override fun showErrorSnackbar(message: String) {
        scope.launch {
            snackbarHostState.showSnackbar(message)
        }
    }

    /**
     * Unlike showErrorSnackbar, this goes through the screen event, so the view model decides how
     * it is shown.
     */
    override fun showSnackbar(message: String) {
        onEvent(ProfileScreenEvent.OnShowSnackbar(message))
    }

    /**
     * This only hides the sheet; the song list itself is not reloaded here.
     */
    override fun refreshSongs() {
        scope.launch {
            repository.hide()
        }
    }

    /**
     * The sheet hide is launched but not awaited, so onSongRequest runs right away, usually before
     * the sheet finishes hiding.
     */
    override fun fetchSongAndRun(songId: String, task: CreateTask) {
        scope.launch {
            repository.hide()
        }
        onSongRequest(Id(songId), task)
    }

    override fun createPrompt(formData: CreatePromptForm) {
        onCreatePrompt(formData)
    }
}
