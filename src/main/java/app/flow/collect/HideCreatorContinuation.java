package app.flow.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for HideCreatorRepository.hideCreator; repository is kept here so it is still
 * available after the call suspends.
 */
public final class HideCreatorContinuation extends ContinuationImpl {
	public HideCreatorRepository repository;
	public int label;
	public Object result;
	public final HideCreatorRepository outer;

	public HideCreatorContinuation(HideCreatorRepository outer, ContinuationImpl continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// Placeholder nulls and false are ignored on resume, because the callee reloads its state
		// from this frame.
		return this.outer.hideCreator(null, null, false, null, this);
	}
}
