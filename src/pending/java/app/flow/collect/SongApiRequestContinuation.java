package app.flow.collect;

import versions.SongApi;

/**
 * Continuation frame for SongApi.request; label marks the resumption point inside that call.
 */
public final class SongApiRequestContinuation extends Le.c_2 {
	public int label;
	public Object result;
	public final SongApi outer;

	public SongApiRequestContinuation(SongApi outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// Null arguments are ignored on resume; the callee restores its state from this frame
		// instead.
		return this.outer.request(null, null, null, null, this);
	}
}
