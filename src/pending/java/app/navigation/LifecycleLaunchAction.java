/*
 * A no-argument action that, when invoked, starts one of two emit jobs in the onboarding view
 * model's scope, picked by the variant fixed at construction.
 */
package app.navigation;

import lang.Unit;

import functions.Function0;

import androidx.lifecycle.ViewModelKt;

import scopes.CoroutineLauncher;

public final class LifecycleLaunchAction implements Function0 {
    public final int variant;
    public final OnboardingViewModel owner;

    public LifecycleLaunchAction(OnboardingViewModel onboardingViewModel, int i) {
        this.variant = i;
        this.owner = onboardingViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 launches EmitOnboardingStateJob. Every other value launches
        // EmitProfileStateJob.
        switch (variant) {
            case 0:
                OnboardingViewModel onboardingViewModel = owner;
                // The launch returns without waiting for the job. viewModelScope cancels the job
                // when the view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingViewModel), null, null, new EmitOnboardingStateJob(onboardingViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                OnboardingViewModel onboardingViewModel2 = owner;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingViewModel2), null, null, new EmitProfileStateJob(onboardingViewModel2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
