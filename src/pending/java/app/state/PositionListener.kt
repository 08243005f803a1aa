package app.state

import B3.b0_2
import B3.d0_2
import B3.s0_2
import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class PositionListener(private val positionState: MutableState<Duration?>, private val player: d0_2) : b0_2 {
    /**
     * Fires on timeline changes and republishes the position, so the state stays current without
     * the per-frame ticker.
     */
    override fun x(timeline: s0_2, reason: Int) {
        positionState.value = player.x0().milliseconds
    }
}
