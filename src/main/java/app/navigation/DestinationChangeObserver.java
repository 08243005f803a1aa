/*
 * A one-shot coroutine body that holds a navigation controller and an onboarding view model.
 * Running it connects the two by adding a NavDestinationListener built with variant 1, then
 * finishes at once without ever suspending.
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

public final class DestinationChangeObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NavHostController navController;

    public final OnboardingViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance through create, bound to the given continuation, and
        // runs its body with Unit as the resume value. The scope argument is cast but not kept.
        return ((DestinationChangeObserver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public DestinationChangeObserver(NavHostController navHostController, OnboardingViewModel onboardingViewModel, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape that invoke receives.
        super(2, continuation);
        this.navController = navHostController;
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DestinationChangeObserver(this.navController, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no listener is added in that case.
        ResultKt.throwOnFailure(obj);
        // Registers a listener that reports every navigation destination change to the view model.
        this.navController.addOnDestinationChangedListener(new NavDestinationListener(this.viewModel, 1));
        return Unit.INSTANCE;
    }
}
