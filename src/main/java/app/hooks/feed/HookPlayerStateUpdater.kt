/*
 * Rebuilds a hook entry from a captured state when used as a map compute function, ignoring both
 * the id and the map's current value. Kind 0 restarts the play window at zero. Any other kind
 * starts it at the player's current position, or zero without a player, and clears pauseReason.
 */
package app.hooks.feed

import identifiers.Id
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class HookPlayerStateUpdater(
    private val state: HookPlayerState,
    private val kind: Int
) : Function2<Id, HookPlayerState, HookPlayerState> {

    override fun invoke(id: Id, other: HookPlayerState): HookPlayerState {
        return when (kind) {
            // Restart the play window from the beginning
            0 -> state.copy(
                playStartPositionMillis = Duration.ZERO,
            )

            // Restart the play window from the player's current position
            else -> {
                val position = state.player.value
                    ?.currentPosition
                    ?.let { it.toDuration(DurationUnit.MILLISECONDS) } ?: Duration.ZERO

                state.copy(
                    playStartPositionMillis = position,
                    pauseReason = null,
                )
            }
        }
    }

}
