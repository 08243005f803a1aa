/*
 * Suspension frame for GenApiClient.getPromptImageUrl: on resume it stores the delivered value,
 * flags label and calls getPromptImageUrl again.
 */
package app.flow.collect;

import java.io.Serializable;

public final class GetPromptImageUrlContinuation extends Le.c_2 {
	public int label;
	public Object result;
	public final GenApiClient outer;

	public GetPromptImageUrlContinuation(GenApiClient outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// The call is typed Serializable, yet it can still return the suspension marker, which is
		// why the identity check follows.
		Serializable promptImageUrl = this.outer.getPromptImageUrl(null, this);
		if (promptImageUrl == Ke.a_2.COROUTINE_SUSPENDED) {
			return promptImageUrl;
		}
		// Only a finished value reaches this point, and it is wrapped in a new Fe.p_2.
		return new Fe.p_2(promptImageUrl);
	}
}
