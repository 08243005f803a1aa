/*
 * Suspension frame for DeeplinkStore.resolveDeeplink. It keeps the owning store and the resumed
 * value, then re-enters that method with itself as the continuation.
 */
package app.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
   public DeeplinkStore L$0;
   public int label;
   public Object result;
   public final DeeplinkStore this$0;

   public OwnerContinuation(DeeplinkStore owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, so the lower bits of label keep their value.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.resolveDeeplink(null, null, false, this);
   }
}
