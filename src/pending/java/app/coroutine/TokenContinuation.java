/*
 * Holds the resume state of a suspended HCaptchaTokenProvider.fetchToken call (label, the
 * delivered result and two saved arguments) and re-enters fetchToken with itself when resumed.
 */
package app.coroutine;

import coroutineimpl.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public final HCaptchaTokenProvider this$0;
    public int label;
    public Object result;

    public Object savedArg1;

    public Object savedArg2;

    public TokenContinuation(HCaptchaTokenProvider paramHCaptchaTokenProvider, ContinuationImpl paramContinuation) {
        super(paramContinuation);
        this.this$0 = paramHCaptchaTokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        // The resume value is stored here before re-entry so that fetchToken can read it from this
        // same object.
        this.result = paramObject;
        // Mark the call as being resumed
        this.label |= (int)Integer.MIN_VALUE;
        return this.this$0.fetchToken(this);
    }
}
