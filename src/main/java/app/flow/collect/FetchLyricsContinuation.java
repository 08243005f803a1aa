/*
 * Suspension frame for HooksRepository.fetchLyrics: on resume it keeps the delivered value, flags
 * label and calls fetchLyrics again with this frame.
 */
package app.flow.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLyricsContinuation extends ContinuationImpl {
	public HooksRepository repository;
	public Object result;
	public int label;
	public final HooksRepository outer;

	public FetchLyricsContinuation(HooksRepository outer, ContinuationImpl continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// The return value, which may be the suspension marker, is passed back to ContinuationImpl
		// unchanged.
		return this.outer.fetchLyrics(null, this);
	}
}
