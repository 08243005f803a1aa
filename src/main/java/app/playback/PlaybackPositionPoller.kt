/*
 * While the player is playing, this periodically pushes the player's current position and a
 * computed delay into the controller, and keeps looping until the given coroutine scope is
 * cancelled.
 */
package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.milliseconds

class PlaybackPositionPoller(private val stateHolder: PlaybackController) {
    /**
     * Suspends for as long as the scope is active, so it should be launched in its own coroutine.
     */
    suspend fun poll(scope: CoroutineScope) {
        while (scope.isActive) {
            // A paused player is skipped, but the loop keeps waiting and checking, so updates
            // resume within about 500 ms of playback starting.
            if (stateHolder.player.isPlaying) {
                stateHolder.updateProgress(
                    stateHolder.player.currentPosition.milliseconds,
                    stateHolder.calculateDelay(stateHolder.player)
                )
            }
            delay(500L) // Poll every 500ms
        }
    }
}
