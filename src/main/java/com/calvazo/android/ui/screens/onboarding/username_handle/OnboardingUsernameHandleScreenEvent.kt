/*
 * Events for the username-handle onboarding screen, tagged with its screen name. Every event is
 * kept for analytics by default.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import app.mvi.TrackedEvent

import com.calvazo.android.common_networking.remote.session.User

sealed class OnboardingUsernameHandleScreenEvent(
    keepEventForAnalytics: Boolean = true,
    trackingName: String? = null,
) : TrackedEvent(
    trackingName,
    screen = "OnboardingUsernameHandle",
    keepEventForAnalytics = keepEventForAnalytics,
) {
    data object OnSkipClicked : OnboardingUsernameHandleScreenEvent()
    data class OnSaveClicked(val handle: String) : OnboardingUsernameHandleScreenEvent()

    data class OnUserUpdated(val user: User?) : OnboardingUsernameHandleScreenEvent()
    /**
     * Handle input fires on each edit, so it opts out of analytics, unlike the other events.
     */
    data class OnHandleInput(val handle: String) :
        OnboardingUsernameHandleScreenEvent(keepEventForAnalytics = false)
}
