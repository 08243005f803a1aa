/*
 * JSON entry pairing a RemoteClip with its relative_index; neither key has a default, so decoding
 * fails if either is missing.
 */
package com.calvazo.android.common_networking.remote.playlist

import com.calvazo.android.common_networking.remote.common.RemoteClip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalDiscoverFeedClips(
    @SerialName("clip") val clip: RemoteClip,
    @SerialName("relative_index") val relativeIndex: Double,
)
