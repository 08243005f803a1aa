/*
 * Events sent to the add-to-playlist bottom sheet, each tracked under one screen name; no subclass
 * overrides keepEventForAnalytics, so every event keeps its default of true.
 */
package com.calvazo.android.ui.bottom_sheets.playlists

import app.mvi.TrackedEvent
import app.hooks.LocalHookData
import identifiers.Id

sealed class AddToPlaylistBottomSheetEvent(
    keepEventForAnalytics: Boolean = true
) : TrackedEvent(screen = "AddToPlaylistBottomSheet",
    keepEventForAnalytics = keepEventForAnalytics)  {

    /**
     * playlistId is a plain String, which matches the key type of the state's playlistHasClipMap.
     */
    data class TogglePlaylist(
        val playlistId: String,
        val hook: LocalHookData?
    ) : AddToPlaylistBottomSheetEvent()

    data class InitLoad(val songId: Id?) : AddToPlaylistBottomSheetEvent() {
        override fun toString(): String {
            val idString = songId?.toString() ?: "null"
            return "InitLoad(songId=$idString)"
        }
    }

    object FetchNextPage : AddToPlaylistBottomSheetEvent()

    /**
     * isPublic is nullable, so a caller may leave the playlist's visibility unset.
     */
    data class CreateNewPlaylist(
        val playlistName: String,
        val isPublic: Boolean?,
        val hook: LocalHookData?
    ) : AddToPlaylistBottomSheetEvent()
}
