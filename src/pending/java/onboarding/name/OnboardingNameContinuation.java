/*
 * Stores the suspended state of the name view model's reduceWithEvent call, keeping a saved screen
 * state alongside the label and result. When resumed it records the result and calls
 * reduceWithEvent again with null arguments and itself. It returns that call's result, which may
 * be a suspension marker.
 */
package onboarding.name;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenState;
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel;

public final class OnboardingNameContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public OnboardingWhatsYourNameScreenState state;
    public final OnboardingWhatsYourNameViewModel viewModel;

    public OnboardingNameContinuation(OnboardingWhatsYourNameViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the suspended call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.reduceWithEvent(null, null, null, this);
    }
}
