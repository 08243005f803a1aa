/*
 * Runs as a coroutine body that writes a received ThemeMode into the HomeViewModel's homeState
 * flow. create stores the incoming value in scope, and invoke builds a fresh instance per call and
 * runs its body at once. invokeSuspend then swaps in a copy of the current HomeUiState that
 * carries the new theme mode.
 */
package app.nav;

import continuations.Continuation;
import coroutines.SuspendLambda;
import flows.MutableStateFlow;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import results.ResultKt;
import app.core2.ThemeMode;

public final class CollectStateFlow extends SuspendLambda implements Function2 {
    public Object scope;
    public final HomeViewModel viewModel;

    public CollectStateFlow(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    /**
     * The value passed here becomes the ThemeMode that invokeSuspend later reads back from scope.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CollectStateFlow collectStateFlow = new CollectStateFlow(this.viewModel, continuation);
        collectStateFlow.scope = value;
        return collectStateFlow;
    }

    @Override // functions.Function2
    public final Object invoke(Object value, Object continuation) {
        CollectStateFlow collectStateFlow = (CollectStateFlow) create((ThemeMode) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collectStateFlow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any state is touched.
        ResultKt.throwOnFailure(result);
        ThemeMode themeMode = (ThemeMode) this.scope;
        MutableStateFlow homeState = this.viewModel.homeState;
        // copy$default's mask 127 (bits 0 to 6 set) keeps the first seven fields from the current
        // state and applies only the eighth, themeMode. If another writer replaced the value
        // between getValue and compareAndSet, the copy is rebuilt from the newer state.
        Object value;
        // retry until the updated state is stored atomically
        while (!homeState.compareAndSet(value = homeState.getValue(), HomeUiState.copy$default((HomeUiState) value, null, null, null, null, false, false, false, themeMode, 127))) {
        }
        return Unit.INSTANCE;
    }
}
