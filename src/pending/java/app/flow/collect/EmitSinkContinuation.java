package app.flow.collect;

/**
 * Continuation frame for DispatchingFlowCollector.emit; label and result carry state across the
 * suspension.
 */
public final class EmitSinkContinuation extends Le.c_2 {
	public Object result;
	public int label;
	public final DispatchingFlowCollector outer;

	public EmitSinkContinuation(DispatchingFlowCollector collector, Je.c_2 continuation) {
		super(continuation);
		this.outer = collector;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// Null value is ignored on resume; emit restores its state from this frame.
		return this.outer.emit(null, this);
	}
}
