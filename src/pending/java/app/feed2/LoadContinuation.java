/*
 * Continuation handed to GenerationCall.resume; its public fields are slots that resume can read
 * and write, and invokeSuspend feeds the resumed value back into resume.
 */
package app.feed2;

import Y4.N0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public N0_2 result;
    public DiscoverPagingKey cursor;
    public GenerationCall stateMachine;
    public Object rawResult;
    public int stateBits;
    public final GenerationCall owner;

    public LoadContinuation(GenerationCall generationCall, ContinuationImpl continuation) {
        super(continuation);
        this.owner = generationCall;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        // OR sets only the sign bit and leaves the lower bits of stateBits as they were before
        // re-entry.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
