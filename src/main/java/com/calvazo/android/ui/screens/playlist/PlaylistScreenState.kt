/*
 * Holds a playlist screen's state as an immutable ScreenState: loading and refresh flags, header
 * and owner fields, song rows, a song picked for an action and a deleted song.
 */
package com.calvazo.android.ui.screens.playlist

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import ui.model2.Url as ImageUrl
import ui.model2.UserHandle
import app.mvi.ScreenState
import identifiers.Id as SongId
import app.songlist.SongListData

/**
 * Defaults describe a first load: loading is true, the song list is empty, and header fields are
 * null, except isPublic, which starts false.
 */
data class PlaylistScreenState(
    val loading: Boolean = true,
    val isRefreshing: Boolean = false,
    val imageUrl: ImageUrl? = null,
    val playlistTitle: String? = null,
    val userDisplayName: String? = null,
    val userHandle: UserHandle? = null,
    val userAvatarUrl: ImageUrl? = null,
    val isFreeUser: Boolean? = null,
    val viewerId: String? = null,
    val isPublic: Boolean? = false,
    val songListData: List<SongListData> = listOf(),
    val songIdToOperate: SongId? = null,
    val playlist: PlaylistSchema? = null,
    val deletedSong: SongListData? = null,
    val isShowShareVideoGateEnabled: Boolean = false,
) : ScreenState
