package app.flow.collect;

import app.search.MappingCollector;

/**
 * Continuation frame for MappingCollector.emit, built on a Je.c_2 continuation rather than an
 * Le.c_2 one.
 */
public final class EmitFlowContinuation extends Le.c_2 {
	public Object result;
	public int label;
	public final MappingCollector outer;

	public EmitFlowContinuation(MappingCollector outer, Je.c_2 continuation) {
		super(continuation);
		this.outer = outer;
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
