package app.songdetails

import X0.SignalState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that suspends until the given state's signal call completes.
 */
class SongDetailsAwaitLambda(
    private val signal: SignalState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the coroutine ends only when the signal call returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        signal.awaitSignal()
    }
}
