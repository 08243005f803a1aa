/*
 * A page of playlists with total count and current page; absent fields decode to an empty list and
 * zeros.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistsSchema(
    val playlists: List<PlaylistSchema> = emptyList(),
    @SerialName("num_total_results") val numTotalResults: Int = 0,
    @SerialName("current_page") val currentPage: Int = 0,
)
