/*
 * Saves the state of a suspended CollectorSink.emit call: its label, the resumed value, and the
 * owner and state it needs to keep. On resumption it flags the label and calls emit again.
 */
package flow2;

import continuations.ContinuationImpl;
import ui.common.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public final CollectorSink owner;
    public Object value;
    public CollectorSink currentOwner;
    public Object currentState;

    public EmitContinuation(CollectorSink collectorSink, Continuation continuation) {
        super(continuation);
        this.owner = collectorSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
