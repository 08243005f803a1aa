/*
 * Turns each screen effect collected from a flow into navigation. Both the saved-name effect and
 * the skip effect call onContinue. The when covers every subclass of the sealed effect type.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import kotlinx.coroutines.flow.FlowCollector

class OnboardingWhatsYourNameEffectHandler(
  val onContinue: () -> Unit,
) : FlowCollector<OnboardingWhatsYourNameScreenEffect> {
  override suspend fun emit(value: OnboardingWhatsYourNameScreenEffect) {
    when (value) {
      OnboardingWhatsYourNameScreenEffect.OnNameSuccessfullySavedEffect -> onContinue()
      OnboardingWhatsYourNameScreenEffect.SkipToNextScreenEffect -> onContinue()
    }
  }
}
