package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * Same wiring as BaseStore, but bound to viewModelScope so work ends when the ViewModel is
 * cleared.
 */
abstract class BaseViewModel(
    initialState: ScreenState,
    processorFactory: StoreFactory
) : ViewModel() {
    val processor: StoreProcessor by lazy {
        // Like BaseStore, the passed state is ignored in favour of the current state.value.
        processorFactory.createStore(initialState, viewModelScope) { _, event, emitEffect ->
            process(currentState = state.value, event, emitEffect)
        }
    }

    protected abstract suspend fun process(
        currentState: ScreenState,
        event: TrackedEvent,
        emitEffect: suspend (TrackedEffect) -> Unit
    )

    /**
     * Forces the lazy processor to be built while the ViewModel is constructed; needs the
     * factory's result to be an MviStore.
     */
    val state = (processor as MviStore).stateView

    val effects = (processor as MviStore).effectsView

    fun dispatch(event: TrackedEvent) {
        processor.handleEvent(event)
    }

    protected fun reduce(reducer: (ScreenState) -> ScreenState) {
        processor.handleReducerEvent(reducer)
    }

    fun sendEffect(effect: TrackedEffect) {
        processor.handleEffect(effect)
    }

    /**
     * Exposes viewModelScope without a separate job, so there is no cancel here; the ViewModel
     * lifecycle ends it.
     */
    val scope by lazy {
        viewModelScope
    }
}
