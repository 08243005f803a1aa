/*
 * Handles each ForegroundEvent it is given: an OnAppForegrounded event makes the view model reload
 * its plans, and any other event is ignored. invoke goes through create, which binds the event to
 * a new instance sharing the same view model, then runs invokeSuspend at once. The result is
 * always Unit.
 */
package app.billing2;

import kotlin.Unit;

import app.foreground.ForegroundEvent;
import app.foreground.OnAppForegrounded;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import support.CommonUtils;

import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel;

/**
 * Reloads the plans when an OnAppForegrounded event arrives.
 */
public final class ReloadOnError extends SuspendLambda implements Function2 {
    // Receiver: parent BillingOptionsViewModel
    public final BillingOptionsViewModel owner;

    // Event being handled
    public Object result;

    public ReloadOnError(BillingOptionsViewModel owner, Continuation $completion) {
        super(2, $completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object result, Continuation $completion) {
        ReloadOnError reloadOnIdle = new ReloadOnError(owner, $completion);
        reloadOnIdle.result = result;
        return reloadOnIdle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The ForegroundEvent cast rejects any other argument type with ClassCastException before
        // create runs.
        return ((ReloadOnError) create((ForegroundEvent) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Unit it = Unit.INSTANCE;
        CoroutineSingletons that = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume rethrows here, before any reload can start.
        CommonUtils.throwOnFailure($result);

        // instanceof is false for null, so a null event causes no reload.
        if ((ForegroundEvent) result instanceof OnAppForegrounded) {
            owner.reloadPlans();
        }

        return it;
    }
}
