/*
 * Suspension frame for HooksRepository.getFeed: on resume it stores the delivered value, flags
 * label and calls getFeed(0, this).
 */
package app.flow.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFeedContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final HooksRepository outer;

	public GetFeedContinuation(HooksRepository outer, ContinuationImpl continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// Setting the flag turns label 1, for example, into -2147483647.
		return this.outer.getFeed(0, this);
	}
}
