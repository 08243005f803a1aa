/*
 * Holds the resume state for a suspended MappingCollector.emit call. When resumed, it records the
 * result and calls emit again with itself as the continuation.
 */
package analytics.hooks;

import app.search.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationAlt extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;

    public int resumeState;

    public EmitContinuationAlt(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resumeState on each resumption, then re-enters emit with a null item
        // and this continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
