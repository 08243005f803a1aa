/*
 * Defines the library search screen's search, paging and song events, all tagged with screen
 * "LibrarySearch", each choosing whether analytics keep it; search events carry query text, song
 * events carry a song or its id.
 */
package com.calvazo.android.ui.screens.home.library.search

import app.mvi.TrackedEvent
import app.songlist.SongListData
import identifiers.Id as SongId

/**
 * keepEventForAnalytics defaults to true, but every subclass here passes it explicitly.
 */
sealed class LibrarySearchScreenEvent(keepEventForAnalytics: Boolean = true): TrackedEvent(
    screen = "LibrarySearch",
    keepEventForAnalytics = keepEventForAnalytics,
) {

    /**
     * With the defaults, OnSearchLibrary(term) asks for 20 results with increment false.
     */
    data class OnSearchLibrary(val term: String, val pageSize: Int = 20, val increment: Boolean = false) : LibrarySearchScreenEvent(keepEventForAnalytics = true)

    /**
     * Query updates are left out of analytics, unlike submitted searches.
     */
    data class OnUpdateSearchQuery(val query: String) : LibrarySearchScreenEvent(keepEventForAnalytics = false)

    // The screen's own events: a submitted search (runs at once) and the end of the list reached
    // (next page of the typed query).
    data class OnSearch(val query: String) : LibrarySearchScreenEvent(keepEventForAnalytics = true)
    /**
     * Paging is also left out of analytics.
     */
    data class OnLoadMore(val query: String) : LibrarySearchScreenEvent(keepEventForAnalytics = false)

    // SONG INTERACTIONS
    data class OnSongOverflowOpened(val songId: SongId) : LibrarySearchScreenEvent(keepEventForAnalytics = true)
    data class OnSongClicked(val song: SongListData) : LibrarySearchScreenEvent(keepEventForAnalytics = true)

    data class OnSongDeleted(val deletedSong: SongListData) : LibrarySearchScreenEvent(keepEventForAnalytics = true)
    data class OnUndoDeleteSong(val songToUndoDelete: SongListData) : LibrarySearchScreenEvent(keepEventForAnalytics = true)
    data class OnSongRenamed(val renamedSong: SongListData) : LibrarySearchScreenEvent(keepEventForAnalytics = true)
}
