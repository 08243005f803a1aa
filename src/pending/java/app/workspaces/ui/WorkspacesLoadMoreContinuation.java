/*
 * Serves as the continuation object for the suspending WorkspacesViewModel.loadMore call. When
 * resumed, it records the incoming value, sets the sign bit of label, and calls loadMore again
 * with false and itself. loadMore therefore gets this same object back on each resumption.
 */
package app.workspaces.ui;

import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkspacesLoadMoreContinuation extends ContinuationImpl {
   public WorkspacesViewModel savedViewModel;

   public boolean savedFlag;

   public Object result;

   public int label;

   public final WorkspacesViewModel viewModel;

   public WorkspacesLoadMoreContinuation(WorkspacesViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing with Integer.MIN_VALUE sets only the sign bit. A label of 2 becomes -2147483646, and
      // the low bits keep the step number.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.loadMore(false, this);
   }
}
