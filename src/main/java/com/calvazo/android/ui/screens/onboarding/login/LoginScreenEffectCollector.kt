package com.calvazo.android.ui.screens.onboarding.login

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the login screen's effects into navigation: the provider's sign-in page for OAuth, the
 * phone number screen for phone sign-in.
 */
class LoginScreenEffectCollector(
    private val onOauth: (Boolean, Uri) -> Unit,
    private val onPhoneAuthClicked: (Boolean) -> Unit,
) : FlowCollector<LoginScreenEffect> {
    override suspend fun emit(value: LoginScreenEffect) {
        when (value) {
            is LoginScreenEffect.OnOauthClicked -> onOauth(value.isSignUp, value.redirectUrl)
            is LoginScreenEffect.OnPhoneNumberClicked -> onPhoneAuthClicked(value.isSignUp)
        }
    }
}
