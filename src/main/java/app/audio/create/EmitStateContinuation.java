/*
 * Keeps the suspended position of AudioLimitsMapper.emit. On resumption it stores the incoming
 * value and calls emit again with this continuation, passing null as the emitted value.
 */
package app.audio.create;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {

    public final AudioLimitsMapper mapper;

    /**
     * Holds the value the coroutine was resumed with, saved before emit is re-entered.
     */
    public Object result;
    public int label;

    public EmitStateContinuation(AudioLimitsMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended emit.
        this.label |= Integer.MIN_VALUE;
        return mapper.emit(null, this);
    }
}
