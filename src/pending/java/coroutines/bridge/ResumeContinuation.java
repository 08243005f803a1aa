package coroutines.bridge;

import continuation.Continuation;
import continuation.impl.ContinuationImpl;

import net.jalvovia.HttpRequest;

/**
 * Suspension frame for CallAwaiter.await. L$0 and L$1 keep values that must survive a suspension,
 * and invokeSuspend re-enters await with null arguments, passing this frame as the continuation.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public Object L$0;
    public HttpRequest L$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed frame; the lower bits of label, which record the resume
        // point, are kept.
        label |= Integer.MIN_VALUE;
        return CallAwaiter.await(null, null, null, this);
    }

    public ResumeContinuation(Continuation completion) {
        super(completion);
    }
}
