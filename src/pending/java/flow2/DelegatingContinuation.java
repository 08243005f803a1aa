/*
 * A continuation that reports a substituted context while handing every resumption to the wrapped
 * continuation. It exposes the wrapped continuation as its caller frame so coroutine stack walking
 * can continue through it.
 */
package flow2;

import continuations.CoroutineStackFrame;
import ui.common.Continuation;
import ui.common.CoroutineContext;

public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation continuation;
    public final CoroutineContext context;

    public DelegatingContinuation(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        // Continuations that are not stack frames end the frame chain here with null.
        CoroutineStackFrame coroutineStackFrame = continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
        return coroutineStackFrame;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }
}
