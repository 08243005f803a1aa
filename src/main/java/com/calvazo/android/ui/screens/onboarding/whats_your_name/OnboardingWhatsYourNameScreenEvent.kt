/*
 * Lists the user actions the screen sends to its view model, each tagged with the screen name
 * through TrackedEvent.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import app.mvi.TrackedEvent

sealed class OnboardingWhatsYourNameScreenEvent(keepEventForAnalytics: Boolean = true) :
  TrackedEvent(screen = "OnboardingWhatsYourName", keepEventForAnalytics = keepEventForAnalytics) {
  data class OnSaveClicked(val displayName: String) : OnboardingWhatsYourNameScreenEvent()

  data object OnSkipClicked : OnboardingWhatsYourNameScreenEvent()

  /**
   * Sent on every edit, so it passes keepEventForAnalytics = false, while the save and skip events
   * keep the default true.
   */
  data class OnDisplayNameInput(val displayName: String) :
    OnboardingWhatsYourNameScreenEvent(keepEventForAnalytics = false)
}
