/*
 * Playlist update metadata that carries clip IDs under "clip_ids"; with no default value, decoding
 * fails when that key is missing.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistAddClipsMetadata(
    @SerialName("clip_ids")
    val clipIds: List<String>,
) : PlaylistUpdateMetadata
