/*
 * Defines the effects sent to the Login UI, each carrying the sign-up flag and, for OAuth, a
 * redirect Uri.
 */
package com.calvazo.android.ui.screens.onboarding.login

import android.net.Uri
import app.mvi.TrackedEffect

sealed class LoginScreenEffect(trackingName: String?) : TrackedEffect(trackingName, "Login") {
    data class OnOauthClicked(val isSignUp: Boolean, val redirectUrl: Uri) : LoginScreenEffect(null)
    data class OnPhoneNumberClicked(val isSignUp: Boolean) : LoginScreenEffect(null)
}
