/*
 * Continuation object for a suspended MappingCollector.emit call: on resumption it records the
 * result, sets the sign bit of label and calls owner.emit again, passing itself as the
 * continuation.
 */
package app.search;

public final class CollectContinuation extends Le.c_2 {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public CollectContinuation(MappingCollector owner, Je.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
