/*
 * Trashes the view model's current playlist through its playlist service, then either records the
 * error in Crashlytics or calls the deletion event's onDelete callback.
 */
package com.calvazo.android.ui.screens.playlist

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.PlaylistTrashSpec
import errors.toThrowable

class DeletePlaylistHandler(private val viewModel: PlaylistViewModel, private val event: PlaylistScreenEvent) {
    suspend operator fun invoke() {
        // With no playlist id the handler returns before any service call.
        val playlistId = viewModel.playlistId ?: return

        when (val result = viewModel.playlistService.trashPlaylist(PlaylistTrashSpec(playlistId, false))) {
            is Either.Left -> {
                val error = result.value
                val throwable = error.toThrowable()
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }

            is Either.Right -> {
                // The event must be OnPlaylistDeleted, or the cast throws.
                val playlist = result.value
                (event as PlaylistScreenEvent.OnPlaylistDeleted).onDelete()
            }
        }
    }
}
