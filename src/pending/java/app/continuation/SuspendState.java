/*
 * Holds resumption state for a suspended await: on resume it saves the result, sets the sign bit
 * of label and calls ResultKt.await again with itself.
 */
package app.continuation;

import coroutines.Continuation;
import results.ResultKt;
import slots.ResultSlot;
import suspending.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public ResultSlot slot;
    public Object result;
    public int label;

    public SuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResultKt.await(null, this);
    }
}
