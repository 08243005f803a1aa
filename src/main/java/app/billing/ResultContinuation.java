/*
 * Continuation used by SubscriptionStatusUpdater.refreshSubscription: on resume it stores the
 * incoming result, flags label, and calls refreshSubscription again with itself so that the
 * suspended call carries on.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public int label;
    public final SubscriptionStatusUpdater target;
    public SubscriptionStatusUpdater delegate;
    public Object result;

    public ResultContinuation(SubscriptionStatusUpdater target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit leaves the low bits that hold the resume point intact; this is the
        // Kotlin convention by which a suspend function tells a resumed continuation from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.target.refreshSubscription(this);
    }
}
