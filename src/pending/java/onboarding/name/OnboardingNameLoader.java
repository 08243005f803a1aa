/*
 * Suspend block taking a user session configuration. It does not read that value. It returns a new
 * AlertsFlowCollector over the view model's session repository state, without suspending.
 */
package onboarding.name;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel;
import flow.AlertsFlowCollector;
import app.session.config.UserSessionConfiguration;

public final class OnboardingNameLoader extends SuspendLambda implements Function2 {
    public final OnboardingWhatsYourNameViewModel viewModel;

    public OnboardingNameLoader(OnboardingWhatsYourNameViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a new instance holding only the view model, and the incoming value is
        // not stored on it.
        return new OnboardingNameLoader(this.viewModel, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // The value is cast to UserSessionConfiguration, so any other type throws
        // ClassCastException before the block runs.
        return ((OnboardingNameLoader) create((UserSessionConfiguration) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The block's result is the new collector object rather than Unit, and a fresh collector
        // is made on every run.
        return new AlertsFlowCollector(this.viewModel.userSessionRepository.state);
    }
}
