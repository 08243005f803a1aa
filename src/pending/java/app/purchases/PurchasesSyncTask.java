package app.purchases;

import billing.OfferingsCallback;

import com.revenuecat.purchases.Purchases;

import ui.common.Continuation;

import core.Unit;

import coroutines.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import scope.CoroutineScope;

import util.Utils;

/**
 * Coroutine body that asks the shared Purchases instance for offerings and customer info, handing
 * results to the subscription manager.
 */
public final class PurchasesSyncTask extends SuspendLambda implements Function2 {

    public final SubscriptionManager subscriptionManager;

    public PurchasesSyncTask(SubscriptionManager subscriptionManager, Continuation continuation) {
        super(2, continuation);
        this.subscriptionManager = subscriptionManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchasesSyncTask(this.subscriptionManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh task for this call and runs it at once; the return value of invokeSuspend
        // is dropped and Unit is always returned.
        PurchasesSyncTask task = (PurchasesSyncTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any work starts.
        Utils.throwOnFailure(obj);
        SubscriptionManager subscriptionManager = this.subscriptionManager;
        // Null check on the manager, so a null manager fails here rather than inside a callback.
        subscriptionManager.getClass();
        // Fetch offerings and customer info from the shared Purchases instance
        Purchases.Companion companion = Purchases.Companion;
        // Both requests are fired without waiting; callbacks may arrive in either order.
        companion.getSharedInstance().getOfferings(new OfferingsCallback(subscriptionManager, 1));
        companion.getSharedInstance().getCustomerInfo(new CustomerInfoCallback(subscriptionManager, 0));
        return Unit.INSTANCE;
    }
}
