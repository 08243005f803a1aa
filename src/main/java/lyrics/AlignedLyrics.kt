/*
 * Bundles timed word chunks, a streamed flag and raw waveform samples.
 */
package lyrics

data class AlignedLyrics(
    val alignedWords: List<LyricChunk2>,
    val isStreamed: Boolean,
    val waveFormData: FloatArray,
)
