package com.calvazo.android.ui.screens.onboarding.allow_notifications

import app.mvi.TrackedEvent

sealed class OnboardingAllowNotificationsScreenEvent : TrackedEvent(screen = "OnboardingAllowNotifications") {
    /** The allow button: the screen then asks Android for the notification permission. */
    data object RequestNotificationPermission : OnboardingAllowNotificationsScreenEvent()

    /** Android's answer to that request. */
    data class OnNotificationPermissionResult(val granted: Boolean) : OnboardingAllowNotificationsScreenEvent()
}
