/*
 * Keeps the suspended position of DispatchingFlowCollector.emit. On resumption it saves the
 * incoming value and calls emit again with a null value and this continuation.
 */
package app.audio.create;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.collect.DispatchingFlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {

    public final DispatchingFlowCollector collector;

    public Object result;
    /**
     * Progress marker whose sign bit is set on each resumption, which makes it negative from then
     * on.
     */
    public int label;

    public FlowCollectContinuation(DispatchingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended emit.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
