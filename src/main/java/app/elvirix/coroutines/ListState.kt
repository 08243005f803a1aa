package app.elvirix.coroutines

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Lengths the share editor offers for the selected range of the song.
 */
enum class ListState(val duration: Duration) {
    D15Seconds(15.seconds),
    D30Seconds(30.seconds),
}
