/*
 * Holds one timed lyric word decoded from JSON by kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys start_s, end_s and p_align map to the renamed properties.
 */
@Serializable
data class LyricChunk(
    val word: String,
    val success: Boolean,
    @SerialName("start_s") val startSecond: Double,
    @SerialName("end_s") val endSecond: Double,
    @SerialName("p_align") val pAlign: Double,
)
