/*
 * Suspension frame for ProjectRepository.createProject: on resume, invokeSuspend stores the
 * delivered value in result, flags label and calls createProject again with this frame.
 */
package app.flow.collect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateProjectContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final ProjectRepository outer;

	public CreateProjectContinuation(ProjectRepository outer, Continuation continuation) {
		// ContinuationImpl keeps the caller's continuation, which is resumed once this call
		// completes.
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		return this.outer.createProject(null, this);
	}
}
