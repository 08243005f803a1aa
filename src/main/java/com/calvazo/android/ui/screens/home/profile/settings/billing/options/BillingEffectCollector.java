/*
 * Reacts to each billing effect the options view model emits. A Google Play plan effect flags the
 * view model as loading and then starts a purchase through the shared Purchases instance, using
 * the activity found from the stored context. A Stripe plan effect only runs the stored callback.
 * The collector never suspends.
 */
package com.calvazo.android.ui.screens.home.profile.settings.billing.options;

import android.app.Activity;
import android.content.Context;

import app.billing2.PurchaseCallback;

import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;

import app.ui.compose.FindActivityKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class BillingEffectCollector implements FlowCollector {

    public final Context context;
    public final Function0 onStripeSubscribed;
    public final BillingOptionsViewModel viewModel;

    public BillingEffectCollector(Context context, Function0 function0, BillingOptionsViewModel billingOptionsViewModel) {
        this.context = context;
        this.onStripeSubscribed = function0;
        this.viewModel = billingOptionsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BillingOptionsEffect billingOptionsEffect = (BillingOptionsEffect) obj;
        if (billingOptionsEffect instanceof BillingOptionsEffect.UserSubscribedToGooglePlayStorePlan) {
            Activity activityFindActivity = FindActivityKt.findActivity(this.context);
            // With no activity behind the context, the effect is dropped: no loading flag is set
            // and no purchase starts.
            if (activityFindActivity != null) {
                BillingOptionsEvent.OnSetLoading onSetLoading = new BillingOptionsEvent.OnSetLoading(true);
                BillingOptionsViewModel billingOptionsViewModel = this.viewModel;
                // Loading is dispatched before the purchase call, so the view model is already
                // loading when either callback later reports back.
                billingOptionsViewModel.dispatch(onSetLoading);
                PurchaseParams purchaseParamsBuild = new PurchaseParams.Builder(activityFindActivity, ((BillingOptionsEffect.UserSubscribedToGooglePlayStorePlan) billingOptionsEffect).getRevCatPlan()).build();
                // The two PurchaseCallback objects share the same view model and differ only in
                // their tag, 0 or 1, one for each callback slot of purchaseWith.
                ListenerConversionsCommonKt.purchaseWith(Purchases.Companion.getSharedInstance(), purchaseParamsBuild, new PurchaseCallback(billingOptionsViewModel, 0), new PurchaseCallback(billingOptionsViewModel, 1));
            }
        } else {
            // Any effect type other than the two handled ones throws NoWhenBranchMatchedException
            // rather than being ignored.
            if (!(billingOptionsEffect instanceof BillingOptionsEffect.UserSubscribedToStripePlan)) {
                throw new NoWhenBranchMatchedException();
            }
            this.onStripeSubscribed.invoke();
        }
        return Unit.INSTANCE;
    }
}
