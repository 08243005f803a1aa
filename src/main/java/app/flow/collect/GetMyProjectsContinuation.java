/*
 * Suspension frame for ProjectRepository.getMyProjects: each resume saves the delivered value,
 * flags label and calls getMyProjects(0, this) again.
 */
package app.flow.collect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetMyProjectsContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final ProjectRepository outer;
	public ProjectRepository tracker;

	public GetMyProjectsContinuation(ProjectRepository outer, Continuation continuation) {
		// The caller's continuation is handed to ContinuationImpl so that it is resumed when
		// getMyProjects finishes.
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		return this.outer.getMyProjects(0, this);
	}
}
