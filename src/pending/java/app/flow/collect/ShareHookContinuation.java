/*
 * Suspension frame for HooksRepository.shareHook: on resume it stores the delivered value, flags
 * label and calls shareHook again with this frame.
 */
package app.flow.collect;

public final class ShareHookContinuation extends Le.c_2 {
	public String key;
	public HooksRepository repository;
	public Object result;
	public int label;
	public final HooksRepository outer;

	public ShareHookContinuation(HooksRepository outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// The value returned, which may be the suspension marker, goes straight back to
		// ContinuationImpl.
		return this.outer.shareHook(null, null, this);
	}
}
