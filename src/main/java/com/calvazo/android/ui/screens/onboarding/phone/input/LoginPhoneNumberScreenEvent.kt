/*
 * User actions on the LoginPhoneNumber screen, each passed to TrackedEvent under that screen name
 * and, by default, kept for analytics.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import phone.Country
import app.mvi.TrackedEvent

sealed class LoginPhoneNumberScreenEvent(
    keepEventForAnalytics: Boolean = true,
    trackingName: String? = null,
    metadata: Map<String, String>? = null,
) : TrackedEvent(
    screen = "LoginPhoneNumber",
    keepEventForAnalytics = keepEventForAnalytics,
    trackingName = trackingName,
    metadata = metadata,
) {
    /**
     * Only this event sets keepEventForAnalytics to false; the others keep the default of true.
     */
    data class OnPhoneNumberEnteredEvent(val phoneNumber: String) : LoginPhoneNumberScreenEvent(
        keepEventForAnalytics = false,
    )

    data class SetCountryEvent(val country: Country) : LoginPhoneNumberScreenEvent()

    /**
     * Sign-up and sign-in attempts both record the entered number under the same metadata key,
     * phone_number.
     */
    data class AttemptToSignUpWithPhoneNumberEvent(val phoneNumber: String) : LoginPhoneNumberScreenEvent(
        metadata = mapOf("phone_number" to phoneNumber),
    )
    data class AttemptToSignInWithPhoneNumberEvent(val phoneNumber: String) : LoginPhoneNumberScreenEvent(
        metadata = mapOf("phone_number" to phoneNumber),
    )
}
