/*
 * Resumes a suspended MappingCollector.emit: invokeSuspend saves the resumption result, sets the
 * sign bit of label, and calls emit again with a null value and this continuation.
 */
package app.audio.crop;

import app.search.MappingCollector;

public final class EmitContinuation extends Le.c_2 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector mappingCollector, Je.c_2 continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
