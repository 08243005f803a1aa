package app.playback2

import app.di.PlayerSlotFactory
import app.hooks.feed.HookPlayerManager
import app.player.PlayerFactory

class PlayerPool(
    playerSlotFactory: PlayerSlotFactory,
    internal val playerFactory: PlayerFactory,
) {
    // Fixed number of reusable player slots
    internal val slots = Array(5) { i ->
        playerSlotFactory.createPlayerSlot(i)
    }
    
    /**
     * Access to slots and slotMap is expected to hold lock.
     */
    internal val slotMap = mutableMapOf<String, PlayerSlot>()
    
    internal val lock = Object()
    
    /** The manager whose hooks hold this pool's players; set by the manager itself. */
    var hookPlayerManager: HookPlayerManager? = null

    /** Releases every slot's player and forgets which media held them. */
    fun release() = synchronized(lock) {
        slots.forEach { it.release() }
        slotMap.clear()
    }
}
