/*
 * Suspension frame for HooksRepository.getVideoHook: on resume it stores the delivered value,
 * flags label and calls getVideoHook again with itself.
 */
package app.flow.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetVideoHookContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final HooksRepository outer;

	public GetVideoHookContinuation(HooksRepository outer, ContinuationImpl continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// Returns the call's result directly, so a further suspension passes straight through.
		return this.outer.getVideoHook(null, this);
	}
}
