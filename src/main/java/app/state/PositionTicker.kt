package app.state

import androidx.media3.common.Player
import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.isActive

/**
 * The position is read in milliseconds and converted to a Duration; awaitFrame suspends, so
 * cancellation ends the loop between frames.
 */
suspend fun CoroutineScope.tickPosition(player: Player, positionState: MutableState<Duration?>) {
    // Publishes the player's position once per frame while the scope is active.
    while (isActive) {
        positionState.value = player.currentPosition.milliseconds
        awaitFrame()
    }
}
