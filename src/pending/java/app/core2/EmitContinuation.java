/*
 * Continuation frame for a suspended emit on a MappingCollector: it stores the resumed result,
 * marks its label, then calls emit again with itself so emit can continue.
 */
package app.core2;

import app.search.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public EmitContinuation(MappingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering emit
        label |= Integer.MIN_VALUE;
        // The value argument is passed as null; this frame is the part that carries the result and
        // label into emit.
        return flow.emit(null, this);
    }
}
