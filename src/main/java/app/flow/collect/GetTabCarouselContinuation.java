/*
 * Suspension frame for HooksRepository.getTabCarousel: on resume it keeps the delivered value,
 * flags label and calls getTabCarousel with only this frame.
 */
package app.flow.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTabCarouselContinuation extends ContinuationImpl {
	public int label;
	public HooksRepository repository;
	public Object result;
	public final HooksRepository outer;

	public GetTabCarouselContinuation(HooksRepository outer, ContinuationImpl continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// The result, including the suspension marker, is returned to ContinuationImpl as it is.
		return this.outer.getTabCarousel(this);
	}
}
