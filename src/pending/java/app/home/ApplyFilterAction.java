/*
 * Coroutine body that writes each received ThemeMode into the UiState of HomeViewModel. It retries
 * the compare-and-set until no concurrent update intervenes. The body has no suspension point, so
 * invoke applies the update before it returns Unit.
 */
package app.home;

import app.core2.ThemeMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApplyFilterAction extends SuspendLambda implements Function2 {
    /**
     * Set by create from the incoming value. The invoke method casts that value to ThemeMode
     * first, so any other type fails with a ClassCastException.
     */
    public Object themeMode;
    public final HomeViewModel viewModel;

    public ApplyFilterAction(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ApplyFilterAction applyFilterAction = new ApplyFilterAction(this.viewModel, continuation);
        applyFilterAction.themeMode = value;
        return applyFilterAction;
    }

    @Override
    public final Object invoke(Object mode, Object continuation) {
        ApplyFilterAction applyFilterAction = (ApplyFilterAction) create((ThemeMode) mode, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        applyFilterAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultValue);
        ThemeMode themeMode = (ThemeMode) this.themeMode;
        // Each attempt rebuilds from the freshly read value, so a field written concurrently by
        // another action is not overwritten when the compare-and-set retries.
        do {
            value = this.viewModel.uiState.getValue();
        } while (!this.viewModel.uiState.compareAndSet(value, UiState.copy$default((UiState) value, false, themeMode, null, false, false, false, 3965)));
        return Unit.INSTANCE;
    }
}
