package app.flow.collect;

/**
 * Continuation frame for ProjectRepository.getMyProjects; tracker keeps the repository alive
 * across the suspension point.
 */
public final class GetMyProjectsContinuation extends Le.c_2 {
	public int label;
	public Object result;
	public final ProjectRepository outer;
	public ProjectRepository tracker;

	public GetMyProjectsContinuation(ProjectRepository outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// The zero argument is a placeholder; the callee reads its real state from this frame on
		// resume.
		return this.outer.getMyProjects(0, this);
	}
}
