/*
 * Map compute function that creates a hook entry when absent and fills its player slot only if
 * still empty. It returns a copy carrying this listener, and the copy shares the same player flow.
 */
package app.hooks.feed

import app.hooks.LocalHookData
import app.playback2.ForwardingPlayer
import identifiers.Id

class HookStateInitializer(
    val hook: LocalHookData,
    val index: Int,
    val updater: ForwardingPlayer,
    val listener: HookPlayerListener,
) : Function2<Id, HookPlayerState?, HookPlayerState> {

    override fun invoke(id: Id, state: HookPlayerState?): HookPlayerState {
        val currentState = state ?: HookPlayerState(hook, index)
        currentState.player.compareAndSet(null, updater)
        return currentState.copy(listener = listener)
    }
}
