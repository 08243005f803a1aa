/*
 * Adapts PlayerStateSync to a suspend lambda over CoroutineScope; invoking it runs
 * syncStateWithPlayer and ignores the scope.
 */
package app.player4

import kotlinx.coroutines.CoroutineScope

class PlayerStateSyncContinuation(val owner: PlayerStateSync) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.syncStateWithPlayer()
    }
}
