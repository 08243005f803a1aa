package app.player4

import androidx.compose.runtime.mutableStateOf
import media.Player
import media.PlayerUtils
import playback.PlayerFlags

/**
 * Syncs the player's readiness and interactivity state with local state.
 */
class PlayerStateSync(val player: Player) {

    /**
     * Initial values are read at construction; syncStateWithPlayer refreshes them once it runs.
     */
    val playerReadyState = mutableStateOf(PlayerFlags.isReady(player))

    val interactiveState = mutableStateOf(PlayerFlags.isInteractive(player, true))

    suspend fun syncStateWithPlayer() {
        // Reads the current values before observing, so both states are correct even if the player
        // reports no further events.
        interactiveState.value = PlayerFlags.isInteractive(player, true)
        playerReadyState.value = PlayerFlags.isReady(player)

        // Keeps both states current while the player reports events; never returns
        PlayerUtils.observe(player) { _ ->
            interactiveState.value = PlayerFlags.isInteractive(player, true)
            playerReadyState.value = PlayerFlags.isReady(player)
        }
    }

}
