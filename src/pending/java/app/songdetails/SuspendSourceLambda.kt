package app.songdetails

import X0.i2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that only calls b() on the given source; the scope receiver is unused.
 */
class SuspendSourceLambda(
    private val source: i2_2
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        source.b()
    }
}
