package com.calvazo.android.ui.screens.onboarding.allow_notifications

import app.mvi.TrackedEffect

sealed class OnboardingAllowNotificationsScreenEffect(trackingName: String? = null) : TrackedEffect(
    trackingName,
    screen = "OnboardingAllowNotifications",
) {
    /** Show the system notification permission dialog. */
    data object LaunchNotificationPermissionRequest : OnboardingAllowNotificationsScreenEffect()

    /** The user answered; onboarding moves on either way. */
    data class NotificationPermissionAnswered(val granted: Boolean) :
        OnboardingAllowNotificationsScreenEffect(if (granted) "notification_permission_granted" else "notification_permission_denied")
}
