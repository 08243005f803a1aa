/*
 * Serializable playlist record holding its clips, a nullable link and an upvote count; keys match
 * the property names.
 */
package com.calvazo.android.common_networking.remote.playlist

import kotlinx.serialization.Serializable

@Serializable
data class LocalDiscoverFeedPlaylist(
    val id: String,
    val name: String,
    val link: String?,
    val playlistClips: List<LocalPlaylistClip>,
    val upvoteCount: Int
)
