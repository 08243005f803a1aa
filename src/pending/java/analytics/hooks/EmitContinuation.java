/*
 * Keeps the state of a suspended MappingCollector.emit call. On resumption it stores the result
 * and re-enters emit, passing itself as the continuation.
 */
package analytics.hooks;

import app.search.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;

    public int resumeState;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeState before emit is re-entered. A null item is passed,
        // because the state it needs travels in this continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
