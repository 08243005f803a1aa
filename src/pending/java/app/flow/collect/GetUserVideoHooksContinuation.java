package app.flow.collect;

/**
 * Continuation frame for HooksRepository.getUserVideoHooks; label records the suspension point and
 * result holds the value delivered on resume.
 */
public final class GetUserVideoHooksContinuation extends Le.c_2 {
	public int label;
	public Object result;
	public final HooksRepository outer;

	public GetUserVideoHooksContinuation(HooksRepository outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// Arguments are passed as null because the callee reads its state back from this frame
		// once the high label bit is set.
		return this.outer.getUserVideoHooks(null, null, this);
	}
}
