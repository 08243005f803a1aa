/*
 * Holds the state of a suspended emit on a flow collector holder, namely the label and the resumed
 * value. When resumed it saves that value and calls emit again with null and itself, passing
 * emit's result back.
 */
package audio.recording;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import collectors.FlowCollectorHolder;

public final class AudioRecordStateCollectContinuation extends ContinuationImpl {
    public int label;
    public final FlowCollectorHolder collector;
    public Object result;

    public AudioRecordStateCollectContinuation(FlowCollectorHolder collector, Continuation continuation) {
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
