package app.di

import app.playback2.PlayerSlot
import app.time.Clock
import javax.inject.Provider

/**
 * Makes the hooks player pool's slots, each stamped by the wall clock when it is given media.
 */
class PlayerSlotFactory(private val clock: Clock) {
    /** The DI hands in its own provider; the slots need nothing from it but the wall clock. */
    constructor(provider: Provider<*>) : this(Clock(System::currentTimeMillis))

    internal fun createPlayerSlot(index: Int): PlayerSlot = PlayerSlot(clock, index)
}
