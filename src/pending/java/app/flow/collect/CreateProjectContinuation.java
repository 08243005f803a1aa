package app.flow.collect;

/**
 * Continuation frame for ProjectRepository.createProject; label and result carry the state across
 * the suspension.
 */
public final class CreateProjectContinuation extends Le.c_2 {
	public int label;
	public Object result;
	public final ProjectRepository outer;

	public CreateProjectContinuation(ProjectRepository outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// Null argument is ignored on resume; the callee continues from the state saved in this
		// frame.
		return this.outer.createProject(null, this);
	}
}
