package profile;

import androidx.navigation.NavHostController;

import continuation.Continuation;

import coroutines.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import app.navigation.NavDestinationListener;

import results.ResultKt;

/**
 * Coroutine body that registers one destination listener on the controller and finishes without
 * suspending.
 */
public final class DestinationChangedCollector extends SuspendLambda implements Function2 {

  public final NavHostController navController;

  public final DestinationChangeHandler handler;

  public DestinationChangedCollector(
      NavHostController controller,
      DestinationChangeHandler handler,
      Continuation continuation) {
    super(2, continuation);
    navController = controller;
    this.handler = handler;
  }

  @Override
  public final Continuation create(Object o, Continuation continuation) {
    return new DestinationChangedCollector(navController, handler, continuation);
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    // A fresh copy is built per call so that each start runs with its own continuation.
    DestinationChangedCollector collector =
        (DestinationChangedCollector) create(o, (Continuation) o1);
    Unit unit = Unit.INSTANCE;
    collector.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume result is rethrown here before any listener is added.
    ResultKt.throwOnFailure(o);
    NavDestinationListener listener = new NavDestinationListener(handler, 7);
    // Each run adds one more listener; nothing in this body removes it.
    navController.addOnDestinationChangedListener(listener);
    return Unit.INSTANCE;
  }
}
