/*
 * Turns screen effects into one callback. Skipping and a successful save both call onEffect. A
 * taken handle does nothing here.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import kotlinx.coroutines.flow.FlowCollector

class OnboardingUsernameHandleEffectCollector(
    private val onEffect: () -> Unit
) : FlowCollector<OnboardingUsernameHandleScreenEffect> {
    override suspend fun emit(effect: OnboardingUsernameHandleScreenEffect) {
        when (effect) {
            is OnboardingUsernameHandleScreenEffect.OnSkipClicked -> {
                onEffect()
            }

            is OnboardingUsernameHandleScreenEffect.OnUsernameHandleSuccessfullySaved -> {
                onEffect()
            }

            is OnboardingUsernameHandleScreenEffect.UserHandleWasTaken -> { /* nothing to do */
            }
        }
    }
}
