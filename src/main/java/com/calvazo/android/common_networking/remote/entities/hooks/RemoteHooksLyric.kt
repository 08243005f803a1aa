/*
 * One timed lyric line with its section, text and per-word timings; all fields are optional, with
 * times as doubles under "_s" keys.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteHooksLyric(
    @SerialName("start_s") val startSeconds: Double? = null,
    @SerialName("end_s") val endSeconds: Double? = null,
    val section: String? = null,
    val text: String? = null,
    val words: List<Word>? = null,
) {
    /**
     * Word timing uses the line's time and text keys, without section or nested words.
     */
    @Serializable
    data class Word(
        @SerialName("start_s") val startSeconds: Double? = null,
        @SerialName("end_s") val endSeconds: Double? = null,
        val text: String? = null,
    )
}
