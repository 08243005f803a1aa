/*
 * Holds word-level lyric alignment and waveform samples; every field is nullable, and data class
 * equality compares the FloatArray by reference.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlignedLyricsSchema(
    @SerialName("aligned_words")
    val alignedWords: List<LyricChunk>?,
    @SerialName("is_streamed")
    val isStreamed: Boolean?,
    @SerialName("waveform_data")
    val waveFormData: FloatArray?
)
