/*
 * One-shot outcomes of a phone-number submission on the LoginPhoneNumber screen, each passed to
 * TrackedEffect under that screen name.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import app.mvi.TrackedEffect

sealed class LoginPhoneNumberScreenEffect(
    trackingName: String? = null,
    metadata: Map<String, String>? = null,
) : TrackedEffect(trackingName = trackingName, metadata = metadata, screen = "LoginPhoneNumber") {
    /**
     * Both ids are nullable, and the metadata records only the phone number.
     */
    data class OnPhoneNumberSubmittedSuccessfully(val phoneNumber: String, val signUpId: String?, val signInId: String?) :
        LoginPhoneNumberScreenEffect(
            metadata = mapOf("phone_number" to phoneNumber),
        )

    data class OTPCodeRequestError(val phoneNumber: String) : LoginPhoneNumberScreenEffect(
        metadata = mapOf("phone_number" to phoneNumber),
    )

    /**
     * Carries no data, so trackingName and metadata stay null.
     */
    data object PhoneNumberAlreadyExists : LoginPhoneNumberScreenEffect()
}
