/*
 * Suspension frame for HooksRepository.createSuggestedClips: on resume it saves the delivered
 * value, flags label and calls createSuggestedClips again with itself.
 */
package app.flow.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateSuggestedClipsContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final HooksRepository outer;

	public CreateSuggestedClipsContinuation(HooksRepository outer, ContinuationImpl continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// Whatever the call returns, including the suspension marker, goes straight back to
		// ContinuationImpl.
		return this.outer.createSuggestedClips(null, null, null, null, null, this);
	}
}
