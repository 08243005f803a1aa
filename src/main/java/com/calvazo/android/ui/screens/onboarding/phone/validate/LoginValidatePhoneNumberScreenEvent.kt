/*
 * Defines the code-validation screen's events, tagged with the screen name and kept for analytics
 * by default.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import app.mvi.TrackedEvent

sealed class LoginValidatePhoneNumberScreenEvent(
    keepEventForAnalytics: Boolean = true,
    trackingName: String? = null
) : TrackedEvent(
    trackingName = trackingName,
    screen = "LoginValidatePhoneNumber",
    keepEventForAnalytics = keepEventForAnalytics
) {
    /**
     * Passes false, so keystroke events are not kept for analytics, unlike submissions.
     */
    data class OnVerificationCodeEnteredEvent(
        val verificationCode: String
    ) : LoginValidatePhoneNumberScreenEvent(false)

    data class OnVerificationCodeSubmitted(
        val verificationCode: String
    ) : LoginValidatePhoneNumberScreenEvent()
}
