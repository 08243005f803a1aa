/*
 * Code-validation screen state: whether a request is running and the typed code.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import app.mvi.ScreenState

data class LoginValidatePhoneNumberScreenState(
    val loading: Boolean = false,
    val smsCode: String = ""
) : ScreenState
