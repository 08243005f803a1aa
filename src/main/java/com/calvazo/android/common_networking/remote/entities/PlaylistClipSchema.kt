/*
 * Pairs a remote clip with its "relative_index" Double; neither field has a default, so decoding
 * fails if either key is missing.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.RemoteClip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistClipSchema(
    val clip: RemoteClip,
    @SerialName("relative_index") val relativeIndex: Double
)
