package app.compat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Runs [producer] in [scope] and shares each result through [flow]. [start] runs it once, then
 * again every [delay] ms while the scope lives when a timeout was given (0: run once only).
 */
class StateFlowHolder<T>(
    timeoutMillis: Long,
    val scope: CoroutineScope,
    val producer: () -> T,
) {
    constructor(scope: CoroutineScope, producer: () -> T) : this(0L, scope, producer)

    /** Milliseconds between two runs of [producer]. */
    val delay: Long = timeoutMillis

    val flow = MutableSharedFlow<T>(replay = 1, extraBufferCapacity = 1)

    private var job: Job? = null

    /** Starts the runs; a second call while they go on does nothing. */
    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            do {
                flow.emit(producer())
                if (delay > 0) delay(delay)
            } while (delay > 0)
        }
    }
}
