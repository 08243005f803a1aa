/*
 * Adapts VideoPlaybackState to a suspend lambda that refreshes it for the stored player, ignoring
 * the scope.
 */
package app.player4

import kotlinx.coroutines.CoroutineScope
import media.Player

class VideoPlaybackStateCoroutine(
    val owner: VideoPlaybackState,
    val player: Player?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.refreshVideoState(player)
    }
}
