/*
 * State holding a loading flag, the handle being typed (empty at first) and an optional user.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import app.mvi.ScreenState

import com.calvazo.android.common_networking.remote.session.User

data class OnboardingUsernameHandleScreenState(
    val loading: Boolean = false,
    val userHandle: String = "",
    val user: User? = null,
) : ScreenState
