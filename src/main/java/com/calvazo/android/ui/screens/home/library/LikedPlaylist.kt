package com.calvazo.android.ui.screens.home.library

import com.calvazo.android.common_networking.remote.playlist.PlaylistService

/** The id under which the server keeps each user's liked songs as a playlist. */
const val LIKED_PLAYLIST_ID = "liked"

/**
 * The first page of the user's liked songs playlist.
 */
suspend fun PlaylistService.getLikePlaylistData() = getPlaylistById(LIKED_PLAYLIST_ID)
