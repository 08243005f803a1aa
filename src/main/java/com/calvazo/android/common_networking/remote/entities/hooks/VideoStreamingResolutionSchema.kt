/*
 * Pairs a stream URL with its resolution; both keys are required when decoding.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.Serializable

@Serializable
data class VideoStreamingResolutionSchema(
    val resolution: Int,
    val url: String
)
