/*
 * Holds the resumption state for a suspended call to owner.emit; invokeSuspend saves the incoming
 * result, sets the top bit of label while keeping its low bits, and calls emit again with null and
 * this object.
 */
package app.search;

public final class EmitContinuation extends Le.c_2 {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public EmitContinuation(MappingCollector owner, Je.c_2 continuation) {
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
