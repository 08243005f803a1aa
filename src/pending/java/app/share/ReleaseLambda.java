/*
 * A coroutine body that clears the captured ScreenViewModel through ScreenViewModel.clear and
 * completes without suspending. invoke makes a fresh instance bound to the caller's continuation
 * via create, runs its body, and returns Unit regardless of what the body returned.
 */
package app.share;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import support.RuntimeHelpers;
import viewmodel.ScreenViewModel;

public final class ReleaseLambda extends SuspendLambda implements Function2 {
    public final ScreenViewModel viewModel;

    public ReleaseLambda(ScreenViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance sharing the same view model; the value argument is
        // ignored.
        return new ReleaseLambda(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReleaseLambda lambda = (ReleaseLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before the view model is cleared.
        RuntimeHelpers.throwOnFailure(result);
        ScreenViewModel.clear(viewModel);
        return Unit.INSTANCE;
    }
}
