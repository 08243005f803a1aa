package app.flow.collect;

/**
 * Continuation frame for GenApiClient.getElviRixStatus; key holds a string argument across the
 * suspension.
 */
public final class GetElviRixStatusContinuation extends Le.c_2 {
	public String key;
	public int label;
	public Object result;
	public final GenApiClient outer;

	public GetElviRixStatusContinuation(GenApiClient outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		Object obj2 = this.outer.getElviRixStatus(null, null, this);
		// The suspension marker is returned unwrapped so the caller still sees that the call
		// suspended.
		if (obj2 == Ke.a_2.COROUTINE_SUSPENDED) {
			return obj2;
		}
		// A completed value is boxed in Fe.p_2 so the caller gets a consistent boxed result.
		return new Fe.p_2(obj2);
	}
}
