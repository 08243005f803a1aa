package app.billing2;

import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel;

/**
 * Continuation of BillingOptionsViewModel.handleEvent; resuming calls handleEvent again.
 */
public final class OptionsStateContinuation extends ContinuationImpl {
    // Receiver: BillingOptionsViewModel whose handleEvent is resumed
    public final BillingOptionsViewModel owner;

    // Result passed to invokeSuspend
    public Object result;

    // Control-flow state bits for continuation
    public int labelBits;
    public BillingOptionsState state;

    public OptionsStateContinuation(BillingOptionsViewModel owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    /**
     * Stores the resume value so handleEvent can pick up where it stopped.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells handleEvent it is resuming, not starting fresh; the null
        // arguments are then not read as new input.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.handleEvent(null, null, null, this);
    }
}
