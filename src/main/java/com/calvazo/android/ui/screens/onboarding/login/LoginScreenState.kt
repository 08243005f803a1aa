/*
 * Holds the login mode, a loading flag that defaults to false, and the sign-in options shown.
 */
package com.calvazo.android.ui.screens.onboarding.login

import app.login.AuthenticationItem
import app.mvi.ScreenState

data class LoginScreenState(
    val isSignUp: Boolean,
    val authLoading: Boolean = false,
    val authenticationOptions: List<AuthenticationItem>,
) : ScreenState
