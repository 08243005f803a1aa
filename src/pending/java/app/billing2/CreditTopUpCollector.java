/*
 * Reacts to each SubscriptionInfoResponse it is given: it checks the "can_buy_credit_top_ups" flag
 * and pushes the result into the view model's state. invoke goes through create, which binds the
 * response to a new instance tied to the same view model, then runs invokeSuspend at once. Nothing
 * suspends, and the result is always Unit. The state change itself is made by viewModel.reduce
 * using a StateCopyLambda.
 */
package app.billing2;

import app.workspaces.ui.StateCopyLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import support.CommonUtils;

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel;

import app.task2.ProfileNameFormatter;

/**
 * Collects subscription flags and updates credit top-up buying capability.
 */
public final class CreditTopUpCollector extends SuspendLambda implements Function2 {
    // Receiver: BillingOptionsViewModel to update capability on
    public final BillingOptionsViewModel viewModel;

    // Subscription info being handled
    public Object response;

    public CreditTopUpCollector(BillingOptionsViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object response, Continuation $completion) {
        CreditTopUpCollector creditTopUpCollector =
                new CreditTopUpCollector(viewModel, $completion);
        creditTopUpCollector.response = response;
        return creditTopUpCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-SubscriptionInfoResponse argument fails the cast before create runs.
        return ((CreditTopUpCollector) create((SubscriptionInfoResponse) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons that = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failed result before the flag is read, so the state is left unchanged.
        CommonUtils.throwOnFailure($result);

        // hasFlag decides the outcome. The following if/else only copies it, so canBuy always
        // equals flagValue.
        boolean flagValue = ProfileNameFormatter
                .hasFlag((SubscriptionInfoResponse) response, "can_buy_credit_top_ups");
        boolean canBuy;
        if (!flagValue) {
            canBuy = false;
        } else {
            canBuy = true;
        }

        // reduce receives a StateCopyLambda built from canBuy and the constant 4, and applies it
        // to the view model's current state.
        StateCopyLambda stateCopyLambda = new StateCopyLambda(canBuy, 4);
        viewModel.reduce(stateCopyLambda);

        Unit it = Unit.INSTANCE;
        return it;
    }
}
