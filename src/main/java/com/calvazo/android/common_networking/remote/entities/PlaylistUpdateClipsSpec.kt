/*
 * Holds a playlist clip update for serialization: the target playlist, an update type string and
 * its metadata.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Recommendation metadata may be left out of the input, in which case it decodes as null.
 */
@Serializable
data class PlaylistUpdateClipsSpec(
    @SerialName("playlist_id") val playlistId: String,
    @SerialName("update_type") val updateType: String,
    @SerialName("metadata") val metadata: PlaylistUpdateMetadata,
    @SerialName("recommendation_metadata") val recommendationMetadata: RemoteRecommendationMetadata? = null,
)
