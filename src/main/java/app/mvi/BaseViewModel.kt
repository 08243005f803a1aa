/*
 * Ties an Android ViewModel to an MviStore that the injected StoreFactory builds in
 * viewModelScope. Events, reducers and effects go to that store, which calls the subclass's
 * process and publishes the results through state and effects.
 */
package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@Suppress("UNCHECKED_CAST")
abstract class BaseViewModel<S : ScreenState, E : TrackedEvent, F : TrackedEffect>(
    initialState: S,
    processorFactory: StoreFactory
) : ViewModel() {
    val processor: StoreProcessor by lazy {
        // process reads the state from state.value and ignores the store's own state argument.
        // emitEffect passes without a cast because F is a TrackedEffect.
        processorFactory.createStore(initialState, viewModelScope) { _, event, emitEffect ->
            process(currentState = state.value, event as E, emitEffect)
        }
    }

    protected abstract suspend fun process(
        currentState: S,
        event: E,
        emitEffect: suspend (F) -> Unit
    ): S

    /**
     * Reading stateView here forces the lazy processor during construction, so the store exists as
     * soon as the view model does.
     */
    val state = (processor as MviStore).stateView as StateFlow<S>

    val effects = (processor as MviStore).effectsView as SharedFlow<F>

    fun dispatch(event: E) {
        processor.handleEvent(event)
    }

    fun reduce(reducer: (S) -> S) {
        processor.handleReducerEvent(reducer as (ScreenState) -> ScreenState)
    }

    fun sendEffect(effect: F) {
        processor.handleEffect(effect)
    }

    val scope by lazy {
        viewModelScope
    }

    /**
     * Binds outside flows to this view model: each value is mapped to an event and dispatched;
     * failures without a mapping are reported to Crashlytics.
     */
    val flowBinder: FlowBinder<E> by lazy {
        FlowBinder(viewModelScope, { event: E -> dispatch(event) }) { throwable ->
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
