/*
 * Immutable state of the add-to-playlist bottom sheet: fetched playlists, a per-playlist flag
 * keyed by playlist id, the paging position and the song being added.
 */
package com.calvazo.android.ui.bottom_sheets.playlists

import app.mvi.ScreenState
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import identifiers.Id

/**
 * The defaults describe a first load in progress: loading is true, content is empty, the page is 0
 * and there is no song.
 */
data class AddToPlaylistBottomSheetState (
    val isLoading: Boolean = true,
    val isUpdating: Boolean = false,
    val content: List<PlaylistSchema> = listOf(),
    val playlistHasClipMap: Map<String, Boolean> = mapOf(),
    val currentPage: Int = 0,
    val unableToLoadMore : Boolean = false,
    val songId: Id? = null
): ScreenState {

    /**
     * The printed labels differ from the property names: isLoading shows as loading and isUpdating
     * as loadingMore.
     */
    override fun toString(): String {
        return "AddToPlaylistBottomSheetState(" +
                "loading=$isLoading, " +
                "loadingMore=$isUpdating, " +
                "content=$content, " +
                "playlistHasClipMap=$playlistHasClipMap, " +
                "currentPage=$currentPage, " +
                "unableToLoadMore=$unableToLoadMore, " +
                "songId=${songId?.toString() ?: "null"})"
    }
}
