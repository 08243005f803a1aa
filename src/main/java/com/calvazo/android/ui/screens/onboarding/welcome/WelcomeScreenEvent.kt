/*
 * The welcome screen's two taps, each tracked under the Welcome screen name.
 */
package com.calvazo.android.ui.screens.onboarding.welcome

import app.mvi.TrackedEvent

sealed class WelcomeScreenEvent : TrackedEvent(screen = "Welcome") {
    data object OnSignUpClicked : WelcomeScreenEvent()

    data object OnLoginClicked : WelcomeScreenEvent()
}
