package app.clip

import X0.i2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspend block in a coroutine scope; the scope argument itself is not used.
 */
class SongStateCollector(
    private val flow: i2_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        flow.b()
    }
}
