/*
 * Coroutine body that registers a navigation listener. invoke builds a fresh copy through create
 * with the same controller and handler, runs that copy's invokeSuspend once, and returns Unit.
 * invokeSuspend never suspends; it attaches a new NavDestinationListener, built from the handler
 * and the constant 7, to the controller.
 */
package profile;

import androidx.navigation.NavHostController;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.navigation.NavDestinationListener;

import kotlin.ResultKt;

public final class DestinationChangedCollector extends SuspendLambda implements Function2<Object, Object, Object> {

  public final NavHostController navController;

  public final ProfileViewModel handler;

  public DestinationChangedCollector(
      NavHostController controller,
      ProfileViewModel handler,
      Continuation continuation) {
    super(2, continuation);
    navController = controller;
    this.handler = handler;
  }

  @Override
  public final Continuation create(Object o, Continuation continuation) {
    // The first argument is not kept and only the continuation is new, so every copy shares the
    // same controller and handler.
    return new DestinationChangedCollector(navController, handler, continuation);
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    DestinationChangedCollector collector =
        (DestinationChangedCollector) create(o, (Continuation) o1);
    Unit unit = Unit.INSTANCE;
    collector.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure, before any listener is added.
    ResultKt.throwOnFailure(o);
    NavDestinationListener listener = new NavDestinationListener(handler, 7);
    navController.addOnDestinationChangedListener(listener);
    return Unit.INSTANCE;
  }
}
