/*
 * Coroutine body that registers a NavDestinationListener on the held NavHostController, then
 * finishes without suspending. The listener is built from the held HomeViewModel with the argument
 * 5. create makes a fresh instance carrying the same controller and view model. invoke chains
 * create and invokeSuspend, and invokeSuspend does the work.
 */
package app.nav;

import androidx.navigation.NavHostController;

import app.navigation.NavDestinationListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DestinationListenerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $controller;
    public final HomeViewModel $viewModel;

    public DestinationListenerEffect(Continuation continuation, NavHostController navHostController, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.$controller = navHostController;
        this.$viewModel = homeViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new DestinationListenerEffect(continuation, this.$controller, this.$viewModel);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DestinationListenerEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure; on a first start the argument is Unit,
        // so this passes.
        ResultKt.throwOnFailure(obj);
        // Each run of this body adds one more listener to the controller.
        this.$controller.addOnDestinationChangedListener(new NavDestinationListener(this.$viewModel, 5));
        return Unit.INSTANCE;
    }
}
