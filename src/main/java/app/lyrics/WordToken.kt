/*
 * One timed word whose start and end times can change after creation.
 */
package app.lyrics

import kotlin.time.Duration

data class WordToken(
    val text: String,
    var startTime: Duration,
    var endTime: Duration
)
