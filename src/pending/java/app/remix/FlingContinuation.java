/*
 * Resumption object for DragFlingConnection.performFling: it stores the incoming result, sets the
 * top bit of label and calls performFling again with zero arguments and itself as the
 * continuation.
 */
package app.remix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {
    public long J$0;
    public Object result;
    public int label;
    public final DragFlingConnection this$0;

    public FlingContinuation(DragFlingConnection $outer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.performFling(0L, 0L, this);
    }
}
