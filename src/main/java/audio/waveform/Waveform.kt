package audio.waveform

import kotlin.time.Duration

data class Waveform (val samples: FloatArray, val duration: Duration) {
    /** The samples, as the recorder and the crop editor call them. */
    val amplitudes: FloatArray get() = samples

    /** How long the waveform lasts, the end of the crop range. */
    val extent: Duration get() = duration

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Waveform
                && samples.contentEquals(other.samples)
                && duration == other.duration
    }

    /**
     * Hashes the array's contents rather than its identity. Arrays with equal elements hash the
     * same.
     */
    override fun hashCode(): Int =
        31 * samples.contentHashCode() + duration.hashCode()

    /**
     * Lists the sample values. Printing the array directly would show only its type and identity
     * hash.
     */
    override fun toString(): String =
        "Waveform(samples=${samples.contentToString()}, duration=${duration})"
}
