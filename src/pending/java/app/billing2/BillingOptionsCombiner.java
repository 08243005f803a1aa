/*
 * Merges subscription info, offerings and customer info into one CombinedBillingState as a
 * four-argument suspend function. invoke copies the three arguments onto a fresh instance and runs
 * invokeSuspend at once, which reads them back and builds the result. The function therefore
 * finishes without suspending, and its return value is the combined state itself.
 */
package app.billing2;

import kotlin.Unit;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function4;

import support.CommonUtils;

/**
 * Combines subscription, offerings, and customer info into CombinedBillingState.
 */
public final class BillingOptionsCombiner extends SuspendLambda implements Function4 {
    // Captured state: set by invoke, returned by invokeSuspend
    public SubscriptionInfoResponse subscription;
    public Offerings offerings;
    public CustomerInfo customerInfo;

    /**
     * Callers pass arity 4 to match Function4: three values plus the continuation.
     */
    public BillingOptionsCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object sub, Object off, Object cust, Object $continuation) {
        SubscriptionInfoResponse subscription = (SubscriptionInfoResponse) sub;
        Offerings offerings = (Offerings) off;
        CustomerInfo customerInfo = (CustomerInfo) cust;
        Continuation continuation = (Continuation) $continuation;
        // A new instance per call keeps two calls from overwriting each other's fields. The fields
        // of the instance invoke runs on stay unset.
        BillingOptionsCombiner combiner = new BillingOptionsCombiner(4, continuation);
        combiner.subscription = subscription;
        combiner.offerings = offerings;
        combiner.customerInfo = customerInfo;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons that = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resume carried a failure, so no state is built from a failed result.
        CommonUtils.throwOnFailure($result);

        SubscriptionInfoResponse subscription = this.subscription;
        Offerings offerings = this.offerings;
        CustomerInfo customerInfo = this.customerInfo;

        // The order differs from the fields: customer info goes second and offerings third.
        return new CombinedBillingState(subscription, customerInfo, offerings);
    }
}
