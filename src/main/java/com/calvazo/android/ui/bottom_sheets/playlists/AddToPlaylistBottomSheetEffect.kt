/*
 * One-off effects of the add-to-playlist bottom sheet, all tracked under one screen name and
 * handled by collectAddToPlaylistEffect.
 */
package com.calvazo.android.ui.bottom_sheets.playlists

import app.mvi.TrackedEffect
import identifiers.Id

sealed class AddToPlaylistBottomSheetEffect : TrackedEffect(screen = "AddToPlaylistBottomSheet") {

    object OnPlaylistCreated : AddToPlaylistBottomSheetEffect()

    /**
     * Its flag reaches the collector's onSongPlaylistChanged callback together with songId.
     */
    data class SongPlaylistStatusChanged(
        val songId: Id,
        val isInAnyPlaylist: Boolean
    ) : AddToPlaylistBottomSheetEffect() {
        override fun toString(): String {
            return "SongPlaylistStatusChanged(songId=$songId, isInAnyPlaylist=$isInAnyPlaylist)"
        }
    }
}
