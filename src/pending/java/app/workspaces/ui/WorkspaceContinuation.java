/*
 * Suspension frame for WorkspacesEffectCollector.handleEffect. It keeps the collector and the
 * resumed value, and on resumption calls handleEffect again with a null first argument and itself
 * as continuation.
 */
package app.workspaces.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkspaceContinuation extends ContinuationImpl {
   public com.calvazo.android.ui.screens.home.workspaces.WorkspacesEffectCollector L$0;
   public int label;
   public Object result;
   public final com.calvazo.android.ui.screens.home.workspaces.WorkspacesEffectCollector this$0;

   public WorkspaceContinuation(com.calvazo.android.ui.screens.home.workspaces.WorkspacesEffectCollector collector, Continuation completion) {
      super(completion);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, so the lower bits of label keep their value.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.handleEffect(null, this);
   }
}
