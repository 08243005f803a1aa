/*
 * Suspension frame for MappingCollector.emit: on resume it stores the delivered value, flags label
 * and calls emit again with itself.
 */
package app.flow.collect;

import app.search.MappingCollector;

public final class MappingEmitContinuation extends Le.c_2 {
	public Object result;
	public int label;
	public final MappingCollector outer;

	public MappingEmitContinuation(MappingCollector outer, Je.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// The result of emit, including the suspension marker, is returned unchanged.
		return this.outer.emit(null, this);
	}
}
