/*
 * Renames a playlist by building a title update from the schema's id and description plus the
 * event's new title. It sends that update through the view model's playlist service. It then
 * either records the error in Crashlytics or reduces the view model state with a
 * PlaylistEventStateUpdater for the event.
 */
package com.calvazo.android.ui.screens.playlist

import app.playlist2.PlaylistEventStateUpdater
import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.playlist.PostUpdatePlaylistTitle
import errors.toThrowable

class UpdatePlaylistTitleHandler(
    private val schema: PlaylistSchema,
    private val event: PlaylistScreenEvent,
    private val viewModel: PlaylistViewModel
) {

    suspend operator fun invoke() {
        // A null description is sent as an empty string; the event must be OnChangePlaylistTitle,
        // or the cast throws.
        val title = PostUpdatePlaylistTitle(
            schema.id, (event as PlaylistScreenEvent.OnChangePlaylistTitle).title, schema.description ?: ""
        )

        when (val result = viewModel.playlistService.setPlaylistTitle(title)) {
            is Either.Left -> {
                val error = result.value
                val throwable = error.toThrowable()
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }

            is Either.Right -> {
                val playlist = result.value
                viewModel.reduce(PlaylistEventStateUpdater(event, 0))
            }
        }
    }
}
