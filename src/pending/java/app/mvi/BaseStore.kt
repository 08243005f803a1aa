package app.mvi

import com.calvazo.android.ui.screens.hooks.feed.HooksFeedAnalyticEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import mf.D_2

abstract class BaseStore(
    initialState: ScreenState,
    processorFactory: StoreFactory,
    coroutineScope: CoroutineScope
) {
    val processor: StoreProcessor by lazy {
        // The reducer ignores the state passed in and reads the store's own state at call time, so
        // process always sees the latest value.
        processorFactory.createStore(initialState, coroutineScope) { _, event, emitEffect ->
            this@BaseStore.process(this@BaseStore.state.value, event, emitEffect)
        }
    }

    /**
     * Initialised in declaration order after processor, so this forces the lazy store to be
     * created during construction; the cast assumes the factory returns an MviStore.
     */
    val state = (processor as MviStore).stateView

    val effects = (processor as MviStore).effectsView

    abstract suspend fun process(
        currentState: ScreenState,
        event: TrackedEvent,
        emitEffect: suspend (TrackedEffect) -> Unit
    )

    fun dispatch(event: TrackedEvent) = processor.handleEvent(event)

    fun reduce(reducer: (ScreenState) -> ScreenState) = processor.handleReducerEvent(reducer)

    fun sendAnalytics(analyticEffect: HooksFeedAnalyticEffect) =
        processor.sendAnalytics(analyticEffect)

    fun sendEffect(effect: TrackedEffect) = processor.handleEffect(effect)

    private val storeName by lazy {
        this::class.java.simpleName
    }

    // Job owned by this store; cancelling it stops everything launched in [scope].
    private val scopeRef = D_2.d()

    /**
     * Work launched here stops when either the caller's scope or this store's job is cancelled.
     */
    val scope: CoroutineScope = coroutineScope + scopeRef

    open fun cancel() = scopeRef.c(null)
}
