/*
 * Holds one lyric word's text along with its start and end times.
 */
package app.hooks

import kotlin.time.Duration

data class Word(
    val startTime: Duration,
    val endTime: Duration,
    val text: String
)
