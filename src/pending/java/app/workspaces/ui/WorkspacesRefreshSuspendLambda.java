/*
 * A suspend block that takes one value and a continuation. Its body resets the view model's
 * stateHolder and then completes with Unit. create makes a fresh instance bound to the same view
 * model. invoke builds one that way and runs its body directly.
 */
package app.workspaces.ui;

import app.playback.SongGenerationState;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WorkspacesRefreshSuspendLambda extends SuspendLambda implements Function2 {
   public final WorkspacesViewModel viewModel;

   public WorkspacesRefreshSuspendLambda(WorkspacesViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object state, Continuation completion) {
      return new WorkspacesRefreshSuspendLambda(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      // The first argument is cast to SongGenerationState even though nothing here reads it, so a
      // value of any other type fails with ClassCastException.
      WorkspacesRefreshSuspendLambda lambda = (WorkspacesRefreshSuspendLambda)this.create((SongGenerationState)state, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // invoke ignores what invokeSuspend returns and answers Unit. The body has no suspending
      // call, and it ends by returning Unit itself.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      s8.a_2.x(result);
      // Reached on every run of the body after s8.a_2.x returns normally, so each invocation of
      // the block resets stateHolder once.
      this.viewModel.stateHolder.reset();
      return Unit.INSTANCE;
   }
}
