/*
 * Suspension frame for GenApiClient.getAlignedLyrics: on resume it stores the delivered value,
 * flags label and calls getAlignedLyrics again with itself.
 */
package app.flow.collect;

public final class GetAlignedLyricsContinuation extends Le.c_2 {
	public GenApiClient source;
	public int label;
	public Object result;
	public final GenApiClient outer;

	public GetAlignedLyricsContinuation(GenApiClient outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		Object obj2 = this.outer.getAlignedLyrics(null, this);
		// The suspension marker is returned unwrapped; any other value is wrapped in a new Fe.p_2.
		if (obj2 == Ke.a_2.COROUTINE_SUSPENDED) {
			return obj2;
		}
		return new Fe.p_2(obj2);
	}
}
