package recording

import android.os.SystemClock

/**
 * What a recording has taken in so far: one level per recorded chunk, and how many milliseconds
 * have passed since the first one.
 */
data class RecordingProgress(
    val amplitudes: List<Float> = emptyList(),
    val startedAt: Long = 0L,
    val duration: Long = 0L,
) {
    operator fun plus(level: Float): RecordingProgress {
        val now = SystemClock.elapsedRealtime()
        val start = if (amplitudes.isEmpty()) now else startedAt
        return RecordingProgress(amplitudes + level, start, now - start)
    }
}
