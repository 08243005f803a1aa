/*
 * Suspend body that takes one FlagUpdate and writes its enabled value into the view model's
 * homeState through HomeUiState.copy. create stores the incoming value on a fresh instance. invoke
 * runs create and then invokeSuspend, and the body finishes without suspending.
 */
package app.nav;

import app.flags.FlagUpdate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlagUpdater extends SuspendLambda implements Function2 {
    /**
     * Set by create before invokeSuspend reads it; a value that is not a FlagUpdate fails at the
     * cast in invoke.
     */
    public Object update;
    public final HomeViewModel $viewModel;

    public StateFlagUpdater(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        StateFlagUpdater stateFlagUpdater = new StateFlagUpdater(this.$viewModel, continuation);
        stateFlagUpdater.update = obj;
        return stateFlagUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StateFlagUpdater) create((FlagUpdate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FlagUpdate flagUpdate = (FlagUpdate) this.update;
        HomeViewModel homeViewModel = this.$viewModel;
        MutableStateFlow mutableStateFlow = homeViewModel.homeState;
        // Compare-and-set loop: if another writer changes homeState between the read and the
        // write, compareAndSet fails and the copy is rebuilt from the newer value, so a concurrent
        // update is not lost.
        while (true) {
            Object value = mutableStateFlow.getValue();
            MutableStateFlow mutableStateFlow2 = mutableStateFlow;
            // Only flagUpdate.enabled comes from the update; every other copy argument is fixed in
            // this call.
            if (mutableStateFlow2.compareAndSet(value, HomeUiState.copy((HomeUiState) value, null, null, null, null, false, flagUpdate.enabled, null, 383))) {
                return Unit.INSTANCE;
            }
            mutableStateFlow = mutableStateFlow2;
        }
    }
}
