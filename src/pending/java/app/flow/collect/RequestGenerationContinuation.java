/*
 * Suspension frame for SongRepository.requestGeneration: on resume it stores the delivered value,
 * flags label and calls requestGeneration again.
 */
package app.flow.collect;

public final class RequestGenerationContinuation extends Le.c_2 {
	public int label;
	public Object result;
	public final SongRepository outer;

	public RequestGenerationContinuation(SongRepository outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		Object obj2 = this.outer.requestGeneration(null, null, null, this);
		// The suspension marker passes through as it is; a finished value is wrapped in a new
		// Fe.p_2.
		if (obj2 == Ke.a_2.COROUTINE_SUSPENDED) {
			return obj2;
		}
		return new Fe.p_2(obj2);
	}
}
