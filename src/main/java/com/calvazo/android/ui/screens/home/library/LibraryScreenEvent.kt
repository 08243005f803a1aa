/*
 * Library screen events form one sealed hierarchy, so a when over them can be exhaustive, and each
 * passes screen "Library" to TrackedEvent.
 */
package com.calvazo.android.ui.screens.home.library

import identifiers.Id
import app.mvi.TrackedEvent
import app.songlist.SongListData

/**
 * Every subclass here keeps the default, so all of them forward keepEventForAnalytics = true.
 */
sealed class LibraryScreenEvent(
    keepEventForAnalytics: Boolean = true,
) : TrackedEvent(screen = "Library", keepEventForAnalytics = keepEventForAnalytics) {
    data class OnSongOverflowOpened(
        val songId: Id,
    ) : LibraryScreenEvent()

    data class OnSongDeleted(
        val deletedSong: SongListData,
    ) : LibraryScreenEvent()

    /**
     * Events with no payload are data objects: a single shared instance whose toString prints the
     * event's name.
     */
    data object OnResetSnackBar : LibraryScreenEvent()

    data class OnSongUndoDeleted(
        val songToUndoDelete: SongListData,
    ) : LibraryScreenEvent()

    data class OnSongRenamed(
        val renamedSong: SongListData,
    ) : LibraryScreenEvent()

    data class OnSongClicked(
        val song: SongListData,
    ) : LibraryScreenEvent()

    data object OnRefreshSongList : LibraryScreenEvent()

    data object OnResetLibrary : LibraryScreenEvent()

    data object OnFetchNextPage : LibraryScreenEvent()

    /**
     * Paging for liked songs is its own event, apart from OnFetchNextPage.
     */
    data object OnFetchNextPageForLikedSongs : LibraryScreenEvent()

    data object OnAllFilterSelected : LibraryScreenEvent()

    data object OnLikedFilterSelected : LibraryScreenEvent()

    data object OnPrivateFilterSelected : LibraryScreenEvent()

    data object OnPublicFilterSelected : LibraryScreenEvent()
}
