/*
 * Suspension frame for HooksRepository.updatePlayCounts: each resume stores the delivered value,
 * flags label and calls updatePlayCounts again with this frame.
 */
package app.flow.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdatePlayCountsContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final HooksRepository outer;

	public UpdatePlayCountsContinuation(HooksRepository outer, ContinuationImpl continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// Whatever updatePlayCounts returns goes straight back to the resuming code.
		return this.outer.updatePlayCounts(null, this);
	}
}
