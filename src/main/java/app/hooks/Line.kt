/*
 * Holds one timed lyric line: its span, optional section, text and word timings.
 */
package app.hooks

import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

data class Line(
    val startTime: Duration,
    val endTime: Duration,
    val section: String?,
    val text: String,
    val words: ImmutableList<Word>,
)
