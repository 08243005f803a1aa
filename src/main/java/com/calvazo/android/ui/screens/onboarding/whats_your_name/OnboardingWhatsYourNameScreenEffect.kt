/*
 * Defines the one-shot effects this screen emits, each tagged with the screen name
 * "OnboardingWhatsYourName" through TrackedEffect.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import app.mvi.TrackedEffect

sealed class OnboardingWhatsYourNameScreenEffect() :
  TrackedEffect(screen = "OnboardingWhatsYourName") {
  data object SkipToNextScreenEffect : OnboardingWhatsYourNameScreenEffect()

  data object OnNameSuccessfullySavedEffect : OnboardingWhatsYourNameScreenEffect()
}
