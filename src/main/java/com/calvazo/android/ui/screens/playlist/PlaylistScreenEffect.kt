/*
 * Defines the playlist screen's one-off effects, a snackbar message or a delete, each reported
 * under the "Playlist" screen.
 */
package com.calvazo.android.ui.screens.playlist

import app.mvi.TrackedEffect

sealed class PlaylistScreenEffect : TrackedEffect(screen = "Playlist") {
    data class ShowSnackbar(val message: String) : PlaylistScreenEffect()

    data object DeletePlaylist : PlaylistScreenEffect()
}
