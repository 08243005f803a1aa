/*
 * Models the actions the ExploreSearch screen reports: query edits, category choice, song taps,
 * reaching the list end, and song overflow, rename, delete and undo-delete. Each action is tagged
 * with the screen name.
 */
package com.calvazo.android.ui.screens.search

import identifiers.Id
import app.mvi.TrackedEvent
import searchstate.SearchCategory
import app.songlist.SongListData

sealed class ExploreSearchScreenEvent(keepEventForAnalytics: Boolean = true) : TrackedEvent(
    keepEventForAnalytics = keepEventForAnalytics,
    screen = "ExploreSearch",
) {
    /**
     * Query edits pass false for keepEventForAnalytics, the only event here that does; every other
     * subclass passes true.
     */
    data class OnUpdateSearchQuery(
        val query: String
    ) : ExploreSearchScreenEvent(false)

    data class OnSelectSearchCategory(
        val category: SearchCategory
    ) : ExploreSearchScreenEvent(true)

    data class OnSongClicked(
        val song: SongListData
    ) : ExploreSearchScreenEvent(true)

    data object OnScrollToEndOfList : ExploreSearchScreenEvent(true)

    /**
     * Only this event identifies its song by Id rather than by the full SongListData.
     */
    data class OnSongOverflowOpened(
        val songId: Id,
    ) : ExploreSearchScreenEvent(true)

    data class OnSongRenamed(
        val renamedSong: SongListData,
    ) : ExploreSearchScreenEvent(true)

    data class OnSongDeleted(
        val deletedSong: SongListData,
    ) : ExploreSearchScreenEvent(true)

    data class OnUndoDeleteSong(
        val songToUndoDelete: SongListData,
    ) : ExploreSearchScreenEvent(true)
}
