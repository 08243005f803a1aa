/*
 * Serves as the continuation object for the suspending WorkspacesViewModel.loadWorkspaces call. It
 * holds the value the call resumes with, plus fields for a saved view model and flag. When
 * resumed, it stores that value, marks label, and calls loadWorkspaces again with the same fixed
 * arguments and itself as the continuation.
 */
package app.workspaces.ui;

import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkspacesLoadContinuation extends ContinuationImpl {
   public WorkspacesViewModel savedViewModel;

   public boolean savedFlag;

   public Object result;

   public int label;

   public final WorkspacesViewModel viewModel;

   public WorkspacesLoadContinuation(WorkspacesViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Integer.MIN_VALUE has only the sign bit set, so the OR makes label negative while keeping
      // its lower bits. For example, 1 becomes -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.loadWorkspaces(false, null, null, false, this);
   }
}
