/*
 * Defines the closed set of events the playlist screen can emit, each passing the screen name
 * "Playlist" to TrackedEvent.
 */
package com.calvazo.android.ui.screens.playlist

import identifiers.Id
import app.mvi.TrackedEvent
import app.songlist.SongListData

/**
 * Every subclass below uses the default, so all of them pass keepEventForAnalytics = true.
 */
sealed class PlaylistScreenEvent(keepEventForAnalytics: Boolean = true) :
    TrackedEvent(screen = "Playlist", keepEventForAnalytics = keepEventForAnalytics) {
    data class OnSongSelected(val clipId: Id) : PlaylistScreenEvent()

    data class OnIncrementPlaylistPlaycount(val clipId: Id) : PlaylistScreenEvent()
    data class OnChangePlaylistTitle(val title: String) : PlaylistScreenEvent()
    data class OnSongDeleted(val deletedSong: SongListData) : PlaylistScreenEvent()
    data class OnSongRenamed(val renamedSong: SongListData) : PlaylistScreenEvent()
    data class OnSongOverflowOpened(val songId: Id) : PlaylistScreenEvent()
    data class OnChangeClipVisiblity(val setPublic: Boolean) : PlaylistScreenEvent()
    /**
     * Data objects carry no payload, so each is a single shared instance.
     */
    data object OnSongShared : PlaylistScreenEvent()
    data class OnRemoveSongFromPlaylist(val songListData: SongListData) : PlaylistScreenEvent()
    data object OnShowDeleteDialog : PlaylistScreenEvent()
    /**
     * The lambda takes part in data-class equality, so two events wrapping different lambdas never
     * compare equal.
     */
    data class OnPlaylistDeleted(val onDelete: () -> Unit) : PlaylistScreenEvent()
    data object OnTogglePlaylistVisibility : PlaylistScreenEvent()
    data object OnRefreshPlaylist : PlaylistScreenEvent()
}
