/*
 * Copies the player's current position, as a Duration, into Compose state each time the player's
 * timeline changes.
 */
package app.state

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class PositionListener(private val positionState: MutableState<Duration?>, private val player: Player) : Player.Listener {
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // currentPosition is a millisecond count, hence the conversion.
        positionState.value = player.currentPosition.milliseconds
    }
}
