/*
 * Marks the view model's UI state as loading, asks the playlist service for the current page, then
 * clears the loading flag. On success the returned playlists replace the state's content. On
 * failure the call error is mapped to a Throwable and recorded with Crashlytics, and the old
 * content stays as it was.
 */
package app.playlist.ui

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.PlaylistsSchema
import errors.CallErrors as CallErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the view model's current page of playlists and stores the result in its UI state.
 * A failed call is reported and only clears the loading flag.
 */
suspend fun fetchPlaylistsCoroutine(owner: PlaylistViewModel) {
    val state: MutableStateFlow<UiState> = owner.uiState
    // The copy is retried until compareAndSet succeeds, so a write to the flow between the read
    // and the set is not lost. The two later updates use the same loop.
    while (true) {
        val value = state.value
        if (state.compareAndSet(value, value.copy(loading = true))) {
            break
        }
    }
    val page = owner.page
    val either = owner.playlistService.getMyPlaylist(page)
    if (either is Either.Left) {
        val error = CallErrorMapper.toThrowable(either.`value` as CallError)
        FirebaseCrashlytics.getInstance().recordException(error)
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, value.copy(loading = false))) {
                break
            }
        }
    } else {
        if (either !is Either.Right) {
            throw NoWhenBranchMatchedException()
        }
        val schema = either.`value` as PlaylistsSchema
        while (true) {
            val value = state.value
            // Content is replaced, not appended: after loading page 3 the state holds only the
            // playlists of page 3.
            if (state.compareAndSet(value, value.copy(loading = false, content = schema.playlists))) {
                break
            }
        }
    }
}
