package app.format

import kotlin.time.Duration

/**
 * The first commit's own formatMinutesSeconds (pending ui/common/ComposeHelpersKt.kt, which can't
 * build yet), under the package its caller PositionPollingCoroutine names; same body.
 *
 * Minutes are not wrapped into hours. For example, 3725 s gives 62:05. Seconds are the remainder
 * modulo 60.
 */
fun formatMinutesSeconds(ns: Duration): String {
    val totalSeconds = ns.inWholeSeconds
    val minutes = ns.inWholeMinutes
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}
