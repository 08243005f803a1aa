/*
 * Coroutine body that updates the UiState of HomeViewModel through copy$default, with true as the
 * first argument, and retries the compare-and-set until it lands. The create method discards the
 * incoming String, so every emission has the same effect.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearErrorAction extends SuspendLambda implements Function2 {
    public final HomeViewModel viewModel;

    public ClearErrorAction(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearErrorAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // The cast to String fails with a ClassCastException if invoke receives another type, even
        // though the value is then dropped.
        ClearErrorAction clearErrorAction = (ClearErrorAction) create((String) input, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearErrorAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultValue);
        // Re-reads the current value on each attempt, so a concurrent change made between the read
        // and the compare-and-set causes a retry instead of being lost.
        do {
            value = this.viewModel.uiState.getValue();
        } while (!this.viewModel.uiState.compareAndSet(value, UiState.copy$default((UiState) value, true, null, null, false, false, false, 4091)));
        return Unit.INSTANCE;
    }
}
