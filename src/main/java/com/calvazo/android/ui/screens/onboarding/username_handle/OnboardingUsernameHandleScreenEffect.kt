/*
 * Effects sent by the username-handle onboarding screen, each tagged with that screen name for
 * tracking. None passes a trackingName, so it stays null.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import app.mvi.TrackedEffect

sealed class OnboardingUsernameHandleScreenEffect(trackingName: String? = null) : TrackedEffect(
    trackingName,
    screen = "OnboardingUsernameHandle",
) {
    data object OnUsernameHandleSuccessfullySaved : OnboardingUsernameHandleScreenEffect()
    data object OnSkipClicked : OnboardingUsernameHandleScreenEffect()
    data object UserHandleWasTaken : OnboardingUsernameHandleScreenEffect()
}
