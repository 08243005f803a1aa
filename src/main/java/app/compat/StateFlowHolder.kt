package app.compat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Runs [producer] in [scope] and shares each result through [flow]. [start] runs it once, then
 * again every [delay] ms while the scope lives when a timeout was given (0: run once only).
 *
 * A holder made with a timeout whose producer gives a flow (app.nav.HomeViewModel's alerts refresh,
 * NavigationAction kind 2) is driven by its collectors instead, as that view model only collects
 * it: the produced flow runs while [flow] is collected and [delay] ms after the last collector
 * leaves.
 */
class StateFlowHolder<T>(
    timeoutMillis: Long,
    val scope: CoroutineScope,
    val producer: () -> T,
) {
    constructor(scope: CoroutineScope, producer: () -> T) : this(0L, scope, producer)

    /** Milliseconds between two runs of [producer]. */
    val delay: Long = timeoutMillis

    private val results = MutableSharedFlow<T>(replay = 1, extraBufferCapacity = 1)

    // Built once, on first read: the producer is not run while the owner is still being constructed.
    @Suppress("UNCHECKED_CAST")
    val flow: SharedFlow<T> by lazy {
        val produced = if (delay > 0) producer() else null
        if (produced is Flow<*>) {
            (produced as Flow<T>).shareIn(scope, SharingStarted.WhileSubscribed(delay), replay = 1)
        } else {
            results
        }
    }

    private var job: Job? = null

    /** Starts the runs; a second call while they go on does nothing. */
    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            do {
                results.emit(producer())
                if (delay > 0) delay(delay)
            } while (delay > 0)
        }
    }
}
