package qd

import X0.i2_2
import mf.CoroutineScope

/**
 * Suspend block that calls b() on the state holder.
 */
class LoadStateCoroutine(
    val stateHolder: i2_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.b()
    }
}
