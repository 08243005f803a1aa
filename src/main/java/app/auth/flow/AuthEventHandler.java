/*
 * Handles deeplink events for a SessionViewModel as a coroutine lambda. Each call builds a fresh
 * instance holding the event in L$0 and runs it at once without suspending. Only an
 * OauthCallbackDeeplink does anything: its rotating token nonce goes to UserIdSuspend in a
 * coroutine on the view model's scope, and the stored deeplink is cleared. Any other deeplink is
 * ignored and the lambda returns Unit.
 */
package app.auth.flow;

import app.continuations.Deeplink;
import app.continuations.OauthCallbackDeeplink;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

public final class AuthEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The deeplink event passed to create; invokeSuspend casts it back to Deeplink.
    */
   public Object L$0;
   public final SessionViewModel viewModel;

   public AuthEventHandler(SessionViewModel ctx, Continuation continuation) {
      super(2, continuation);
      this.viewModel = ctx;
   }

   @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
   public final Continuation create(Object obj, Continuation continuation) {
      // Gives each event its own instance, so concurrent events do not share L$0.
      AuthEventHandler handler = new AuthEventHandler(this.viewModel, continuation);
      handler.L$0 = obj;
      return handler;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((AuthEventHandler)this.create((Deeplink)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before the event is read.
      ResultKt.throwOnFailure(result);
      Deeplink event = (Deeplink)this.L$0;
      if (event instanceof OauthCallbackDeeplink) {
         OauthCallbackDeeplink event2 =  (OauthCallbackDeeplink) event;
         String nonce = event2.getRotatingTokenNonce();
         SessionViewModel viewModel = this.viewModel;
         // The launch only schedules the work, so UserIdSuspend runs without blocking this lambda.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UserIdSuspendKt.UserIdSuspend(viewModel, nonce, continuation));
         // Runs right after the launch and does not wait for UserIdSuspend to finish.
         viewModel.deferredDeepLinkManager.clearDeeplink();
      }

      return Unit.INSTANCE;
   }
}
