/*
 * Saves the state of WelcomeScreenViewModel.handleEvent across a suspension: the
 * WelcomeScreenState, the resumed result and a label. invokeSuspend records the result, marks the
 * label and calls handleEvent again with three nulls and itself.
 */
package uistate;

import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenState;
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of WelcomeScreenViewModel.handleEvent.
 */
public final class WelcomeContinuation extends ContinuationImpl {
    public WelcomeScreenState state;
    public Object result;
    public int label;
    public final WelcomeScreenViewModel owner;

    public WelcomeContinuation(WelcomeScreenViewModel welcomeScreenViewModel, Continuation continuation) {
        super(continuation);
        this.owner = welcomeScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step in the low bits, e.g. 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, null, null, this);
    }
}
