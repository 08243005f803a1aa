package qd

import X0.i2_2
import c1.MutableState
import mf.CoroutineScope

class ConditionalEmitCoroutine(
    val stateHolder: i2_2,
    val enabled: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read when the coroutine runs, not when it is launched.
        if (enabled.value) {
            stateHolder.e()
        }
    }
}
