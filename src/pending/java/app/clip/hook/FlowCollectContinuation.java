/*
 * Resume frame for DispatchingFlowCollector.emit. It stores each resume value, marks label with
 * its sign bit as the Kotlin resume convention requires, and calls emit again with a null value
 * and itself, returning whatever emit returns.
 */
package app.clip.hook;

import app.flow.collect.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingFlowCollector collector;

    public FlowCollectContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
