/*
 * Suspension frame that, on resume, stores the delivered value in result, flags label and calls
 * ProjectRepository.getProjectById again, passing itself as the final argument.
 */
package app.flow.collect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateTask extends ContinuationImpl {
	public int label;
	public Object result;
	/**
	 * Fixed at construction, so every resume of this frame goes to the same repository instance.
	 */
	public final ProjectRepository outer;

	public CreateTask(ProjectRepository outer, Continuation continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		return this.outer.getProjectById(null, 0, null, null, null, null, null, null, null, null, null, null, null, this);
	}
}
