/*
 * Holds one timed lyric word and its alignment value.
 */
package lyrics

import kotlin.time.Duration

data class LyricChunk2(
    val word: String,
    val startTime: Duration,
    val endTime: Duration,
    val pAlign: Float
) {

    /**
     * Prints the type as LyricChunk, without the 2.
     */
    override fun toString(): String =
        "LyricChunk(word=" + word + ", startTime=" + startTime + ", endTime=" + endTime + ", pAlign=" + pAlign + ")"
}
