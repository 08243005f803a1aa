package app.flow.collect;

/**
 * Continuation frame for GenApiClient.startElviRixGeneration, whose call takes two long
 * arguments.
 */
public final class StartElviRixGenerationContinuation extends Le.c_2 {
	public int label;
	public Object result;
	public final GenApiClient outer;

	public StartElviRixGenerationContinuation(GenApiClient outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// The 0L values are placeholders; the callee restores the real arguments from this frame
		// on resume.
		Object obj2 = this.outer.startElviRixGeneration(null, 0L, 0L, this);
		if (obj2 == Ke.a_2.COROUTINE_SUSPENDED) {
			return obj2;
		}
		// A completed value is boxed in Fe.p_2, while a suspension was already returned unwrapped.
		return new Fe.p_2(obj2);
	}
}
