/*
 * Defines the one-shot results the code-validation screen reacts to, each tagged with this
 * screen's name for tracking.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import app.mvi.TrackedEffect

sealed class LoginValidatePhoneNumberScreenEffect(trackingName: String? = null) : TrackedEffect(
    trackingName = trackingName,
    screen = "LoginValidatePhoneNumber"
) {
    data class OnPhoneCodeValidated(val isSignUpFlow: Boolean) : LoginValidatePhoneNumberScreenEffect()
}
