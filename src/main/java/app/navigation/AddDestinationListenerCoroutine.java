/*
 * Registers a screen-visit listener on the navigation controller from inside a coroutine. create
 * copies the two captured values into a fresh instance bound to a continuation, and invoke builds
 * that instance and runs it at once. invokeSuspend does all the work in one step and has no
 * suspension point.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class AddDestinationListenerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navController;
    public final LandingViewModel $listener;

    public AddDestinationListenerCoroutine(NavHostController navHostController, LandingViewModel landingViewModel, Continuation continuation) {
        super(2, continuation);
        this.$navController = navHostController;
        this.$listener = landingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddDestinationListenerCoroutine(this.$navController, this.$listener, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddDestinationListenerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in on resumption is rethrown here, before any listener is added.
        ResultKt.throwOnFailure(obj);
        // Type 0 makes the listener treat the held view model as a LandingViewModel. Each run adds
        // a new listener instance. The controller reports its current destination, if it has one,
        // to a newly added listener.
        this.$navController.addOnDestinationChangedListener(new NavDestinationListener(this.$listener, 0));
        return Unit.INSTANCE;
    }
}
