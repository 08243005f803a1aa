/*
 * Saves the state of a suspended Emitter.emit call. On resumption it stores the result, flags the
 * label and calls emit again with this object.
 */
package flow2;

import continuations.ContinuationImpl;
import emitters.Emitter;
import ui.common.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Emitter source;

    public CollectContinuation(Emitter transformDrain, Continuation continuation) {
        super(continuation);
        this.source = transformDrain;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit in label lets emit tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
