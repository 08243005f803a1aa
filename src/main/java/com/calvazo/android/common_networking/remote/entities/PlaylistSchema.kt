/*
 * A full playlist with its clip list and paging counts; only the id is required.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistSchema(
    val id: String,
    val name: String = "",
    val description: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("is_public") val isPublic: Boolean? = null,
    @SerialName("is_owned") val isOwned: Boolean? = null,
    @SerialName("user_handle") val userHandle: String? = null,
    @SerialName("user_display_name") val userDisplayName: String? = null,
    @SerialName("play_count") val playCount: Int? = null,
    @SerialName("playlist_clips") val playlistClips: List<PlaylistClipSchema?> = emptyList(),
    @SerialName("num_total_results") val numTotalResults: Int = 0,
    @SerialName("current_page") val currentPage: Int = 0,
    @SerialName("is_clip_added") val isClipAdded: Boolean? = null,
)
