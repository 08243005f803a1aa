/*
 * A page of playlists decoded by kotlinx.serialization, mapping snake_case JSON keys onto the page
 * counters; playlists uses its property name as the key.
 */
package com.calvazo.android.common_networking.remote.trending

import com.calvazo.android.common_networking.remote.playlist.Playlist
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrendingMetaplaylistEntity(
    @SerialName("current_page") val currentPage: Int,
    @SerialName("num_total_results") val numTotalResults: Int,
    val playlists: List<Playlist>,
)
