package com.calvazo.android.ui.screens.onboarding.allow_notifications

import app.mvi.ScreenState

/** The last onboarding step; its header offers a skip action while [skipActionIsVisible]. */
data class OnboardingAllowNotificationsScreenState(
    val skipActionIsVisible: Boolean = true,
) : ScreenState
