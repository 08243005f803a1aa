/*
 * Removes a single song, by its id, from the current playlist through the view model's playlist
 * service. On success it reduces the view model state with a PlaylistEventStateUpdater built from
 * the same event. On failure it records the error in Crashlytics and leaves the state unchanged.
 */
package com.calvazo.android.ui.screens.playlist

import app.playlist2.PlaylistEventStateUpdater
import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.PlaylistRemoveClipsByIdMetadata
import com.calvazo.android.common_networking.remote.entities.PlaylistUpdateClipsSpec
import errors.toThrowable

class RemoveSongsFromPlaylistHandler(private val viewModel: PlaylistViewModel, private val event: PlaylistScreenEvent) {
    suspend operator fun invoke() {
        // A missing playlist id is sent as an empty string and does not stop the request; the
        // event must be OnRemoveSongFromPlaylist, or the cast throws before anything is sent.
        val updateSpec = PlaylistUpdateClipsSpec(
            viewModel.playlistId ?: "",
            "remove_by_id",
            PlaylistRemoveClipsByIdMetadata(
                listOf((event as PlaylistScreenEvent.OnRemoveSongFromPlaylist).songListData.id.value)
            )
        )

        when (val result = viewModel.playlistService.updatePlaylistClips(updateSpec)) {
            is Either.Left -> {
                val error = result.value
                val throwable = error.toThrowable()
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }

            is Either.Right -> {
                val playlist = result.value
                viewModel.reduce(PlaylistEventStateUpdater(event, 1))
            }
        }
    }
}
