package com.calvazo.android.ui.screens.onboarding.welcome

import app.mvi.TrackedEffect

/** Both effects leave the welcome screen for the login screen, in sign-up or log-in wording. */
sealed class WelcomeScreenEffect : TrackedEffect(screen = "Welcome") {
    data object OpenSignUp : WelcomeScreenEffect()

    data object OpenLogin : WelcomeScreenEffect()
}
