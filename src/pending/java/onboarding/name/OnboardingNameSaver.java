/*
 * Suspend block that receives a user session configuration, takes its user and sends the view
 * model a profile state update built from it. It completes at once with Unit. create stores the
 * incoming value so invokeSuspend can read it.
 */
package onboarding.name;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.calvazo.android.common_networking.remote.session.User;
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel;
import app.ui.compose2.UserProfileStateUpdate;
import app.session.config.UserSessionConfiguration;

public final class OnboardingNameSaver extends SuspendLambda implements Function2 {
    /**
     * Holds the argument given to create. invokeSuspend casts it back to UserSessionConfiguration,
     * so it must be set before the block runs.
     */
    public Object userResult;
    public final OnboardingWhatsYourNameViewModel viewModel;

    public OnboardingNameSaver(OnboardingWhatsYourNameViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        OnboardingNameSaver onboardingNameSaver = new OnboardingNameSaver(this.viewModel, completion);
        onboardingNameSaver.userResult = value;
        return onboardingNameSaver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        return ((OnboardingNameSaver) create((UserSessionConfiguration) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null configuration throws NullPointerException here, and the user field is passed on
        // as it stands.
        User user = ((UserSessionConfiguration) this.userResult).user;
        // Wraps the user in an update with the fixed second argument 3, then hands it to onEvent
        // within this same run of the block.
        UserProfileStateUpdate update = new UserProfileStateUpdate(user, 3);
        this.viewModel.onEvent(update);
        return Unit.INSTANCE;
    }
}
