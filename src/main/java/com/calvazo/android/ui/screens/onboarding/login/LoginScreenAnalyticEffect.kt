/*
 * Defines the Login screen's analytic effects; its only case, OauthError, passes a null tracking
 * name.
 */
package com.calvazo.android.ui.screens.onboarding.login

import com.calvazo.android.common_mvi.MviAnalyticEffect

sealed class LoginScreenAnalyticEffect(trackingName: String?) :
    MviAnalyticEffect(trackingName, "Login") {
    data object OauthError : LoginScreenAnalyticEffect(null)
}
