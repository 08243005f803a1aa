/*
 * Runs as a Kotlin coroutine body that refreshes purchase data for a SubscriptionManager. create
 * builds a fresh task bound to the same manager and a new continuation, and invoke starts it.
 * invokeSuspend starts two Purchases requests whose callbacks each receive the manager, then
 * returns Unit without suspending.
 */
package app.purchases;

import app.revenuecat.OfferingsCallback;

import com.revenuecat.purchases.Purchases;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class PurchasesSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SubscriptionManager subscriptionManager;

    public PurchasesSyncTask(SubscriptionManager subscriptionManager, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are a coroutine scope and a continuation.
        super(2, continuation);
        this.subscriptionManager = subscriptionManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchasesSyncTask(this.subscriptionManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PurchasesSyncTask task = (PurchasesSyncTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, so no request is sent after an earlier
        // failure.
        ResultKt.throwOnFailure(obj);
        SubscriptionManager subscriptionManager = this.subscriptionManager;
        // getClass() throws NullPointerException on a null manager, so a missing manager fails
        // before either request starts.
        subscriptionManager.getClass();
        // Fetch offerings and customer info from the shared Purchases instance
        Purchases.Companion companion = Purchases.Companion;
        companion.getSharedInstance().getOfferings(new OfferingsCallback(subscriptionManager));
        // Both requests are only started here, and results arrive later through the callbacks.
        companion.getSharedInstance().getCustomerInfo(new CustomerInfoCallback(subscriptionManager, 0));
        return Unit.INSTANCE;
    }
}
