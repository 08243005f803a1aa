/*
 * Coroutine body that registers a destination-changed listener on the NavHostController. The
 * listener is a NavDestinationListener wrapping the HomeViewModel, constructed with the integer
 * argument 4. The body has no suspension point, so invoke finishes the registration before it
 * returns Unit.
 */
package app.home;

import androidx.navigation.NavHostController;

import app.navigation.NavDestinationListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NavListenerSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController navController;
    public final HomeViewModel viewModel;

    public NavListenerSuspend(Continuation continuation, NavHostController navHostController, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.navController = navHostController;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the controller and the view model carry over into the new instance. The scope
        // argument is dropped.
        return new NavListenerSuspend(continuation, this.navController, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        NavListenerSuspend navListenerSuspend = (NavListenerSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        navListenerSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultValue);
        // Each run adds a new listener instance, and this body never removes it.
        this.navController.addOnDestinationChangedListener(new NavDestinationListener(this.viewModel, 4));
        return Unit.INSTANCE;
    }
}
