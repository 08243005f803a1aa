/*
 * Keeps the state of a suspended emit on a dispatching flow collector: the resume label and the
 * value passed back. On resume it stores that value, sets the resumed bit and calls emit again
 * with a null value and itself, returning emit's result.
 */
package app.foreground;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.collect.DispatchingFlowCollector;

public final class ForegroundCollectContinuation extends ContinuationImpl {
    public int label;
    public final DispatchingFlowCollector collector;
    public Object result;

    public ForegroundCollectContinuation(DispatchingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the suspended call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
