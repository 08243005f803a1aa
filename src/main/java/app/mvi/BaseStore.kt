package app.mvi

import com.calvazo.android.common_mvi.MviAnalyticEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus

@Suppress("UNCHECKED_CAST")
abstract class BaseStore<S : ScreenState, E : TrackedEvent, F>(
    initialState: S,
    processorFactory: StoreFactory,
    coroutineScope: CoroutineScope
) {
    // Job owned by this store; cancelling it stops everything launched in [scope].
    private val scopeRef = SupervisorJob(coroutineScope.coroutineContext[Job])

    /**
     * Work launched here stops when either the caller's scope or this store's job is cancelled.
     */
    val scope: CoroutineScope = coroutineScope + scopeRef

    val processor: StoreProcessor by lazy {
        // The reducer ignores the state passed in and reads the store's own state at call time, so
        // process always sees the latest value.
        processorFactory.createStore(initialState, scope) { _, event, emitEffect ->
            this@BaseStore.process(this@BaseStore.state.value, event as E, emitEffect as suspend (F) -> Unit)
        }
    }

    /**
     * Initialised in declaration order after processor, so this forces the lazy store to be
     * created during construction; the cast assumes the factory returns an MviStore.
     */
    val state = (processor as MviStore).stateView as StateFlow<S>

    val effects = (processor as MviStore).effectsView as SharedFlow<F>

    abstract suspend fun process(
        currentState: S,
        event: E,
        emitEffect: suspend (F) -> Unit
    ): S

    fun dispatch(event: E) = processor.handleEvent(event)

    fun reduce(reducer: (S) -> S) = processor.handleReducerEvent(reducer as (ScreenState) -> ScreenState)

    fun sendAnalytics(analyticEffect: MviAnalyticEffect) =
        processor.sendAnalytics(analyticEffect)

    fun sendEffect(effect: F) = processor.handleEffect(effect as TrackedEffect)

    private val storeName by lazy {
        this::class.java.simpleName
    }

    open fun cancel() = scopeRef.cancel(null)

    /** The scope the store was built in (its owner's). */
    val coroutineScope: CoroutineScope = coroutineScope

    val uiState: StateFlow<S> get() = state

    fun updateState(reducer: (S) -> S) = reduce(reducer)

    fun sendEvent(event: E) = dispatch(event)

    /** The owner drops the store: its own work stops. */
    open fun onCleared() {
        cancel()
    }

    /** Ends the store when its screen goes away: [onCleared], then its work stops. */
    fun dismiss() {
        onCleared()
        cancel()
    }
}
