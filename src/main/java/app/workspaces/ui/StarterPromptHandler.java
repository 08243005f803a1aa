/*
 * Coroutine body that sends OnHandleStarterPrompt to the view model once per launch. invoke builds
 * a fresh copy bound to the same form and view model and runs it at once. The body never returns
 * COROUTINE_SUSPENDED, so it always finishes synchronously and Unit is returned.
 */
package app.workspaces.ui;

import com.calvazo.android.ui.screens.create.CreatePromptForm;
import com.calvazo.android.ui.screens.create.text.CreateTextEvent;
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Forwards a starter prompt form, if any, to the view model.
 */
public final class StarterPromptHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CreatePromptForm form;
   public final CreateTextViewModel viewModel;

   public StarterPromptHandler(Continuation completion, CreatePromptForm form, CreateTextViewModel viewModel) {
      super(2, completion);
      this.form = form;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The launch value is ignored; every run gets its own instance carrying the same form and
      // view model.
      return new StarterPromptHandler(completion, this.form, this.viewModel);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      StarterPromptHandler handler = (StarterPromptHandler) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure result, before any event is sent.
      kotlin.ResultKt.throwOnFailure($result);
      CreatePromptForm form = this.form;
      // A null form sends nothing and still completes with Unit.
      if (form != null) {
         CreateTextEvent event = new CreateTextEvent.OnHandleStarterPrompt(form);
         this.viewModel.onEvent(event);
      }

      return Unit.INSTANCE;
   }
}
