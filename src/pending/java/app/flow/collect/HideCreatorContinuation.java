package app.flow.collect;

/**
 * Continuation frame for CreatorRepository.hideCreator; repository is kept here so it is still
 * available after the call suspends.
 */
public final class HideCreatorContinuation extends Le.c_2 {
	public CreatorRepository repository;
	public int label;
	public Object result;
	public final CreatorRepository outer;

	public HideCreatorContinuation(CreatorRepository outer, Le.c_2 continuation) {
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
