/*
 * Defines Login screen events; an OAuth click passes its method string as the tracked event's
 * method.
 */
package com.calvazo.android.ui.screens.onboarding.login

import app.mvi.TrackedEvent

sealed class LoginScreenEvent(trackingName: String?, method: String?) :
    TrackedEvent(trackingName, method, "Login") {
    data class OnOauthClicked(val clerkMethod: String) : LoginScreenEvent(null, clerkMethod)
    data object OnPhoneAuthClicked : LoginScreenEvent(null, null)
}
