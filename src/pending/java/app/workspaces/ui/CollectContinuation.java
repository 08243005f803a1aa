/*
 * Carries resume state for MappingCollector.emit. invokeSuspend stores the incoming result and
 * sets the sign bit of label without clearing its other bits, then calls emit again with a null
 * value and itself.
 */
package app.workspaces.ui;

import app.search.MappingCollector;

public final class CollectContinuation extends Le.c_2 {
    public int label;
    public final MappingCollector collector;
    public Object result;

    public CollectContinuation(MappingCollector mappingCollector, Je.c_2 continuation) {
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
