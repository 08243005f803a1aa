/*
 * Registers a navigation listener as a coroutine lambda. When run, it adds a
 * NavDestinationListener built from the view model to the NavHostController, then finishes at
 * once. It never suspends and never removes the listener, so each run adds another listener to the
 * same controller.
 */
package app.auth.flow;

import androidx.navigation.NavHostController;

import app.navigation.NavDestinationListener;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DestinationChangeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NavHostController navController;
   public final SessionViewModel viewModel;

   public DestinationChangeCollector(NavHostController navController, SessionViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.navController = navController;
      this.viewModel = viewModel;
   }

   @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
   public final Continuation create(Object obj, Continuation continuation) {
      // The scope argument is dropped, because the body never uses it.
      return new DestinationChangeCollector(this.navController, this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DestinationChangeCollector)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);

      // The listener is created from the view model and the constant 3.
      NavDestinationListener listener = new NavDestinationListener(this.viewModel, 3);
      this.navController.addOnDestinationChangedListener(listener);
      return Unit.INSTANCE;
   }
}
