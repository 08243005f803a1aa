/*
 * One timed lyric line with its section label and per-word timings.
 */
package app.lyrics

import kotlin.time.Duration
import java.util.ArrayList

data class LyricsLine(
    val text: String,
    val startTime: Duration,
    val endTime: Duration,
    val section: String,
    val words: ArrayList<WordToken>
)
