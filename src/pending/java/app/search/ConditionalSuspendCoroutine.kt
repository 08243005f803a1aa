package app.search

import X0.i2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Calls e() on the owner only while the enabled state holds true; otherwise the run does nothing.
 */
class ConditionalSuspendCoroutine(
    private val owner: i2_2,
    private val enabledState: c1.d0_2<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.enabledState.value as Boolean) {
            this.owner.e()
        }
    }
}
