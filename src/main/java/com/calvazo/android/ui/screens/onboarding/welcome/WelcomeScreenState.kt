package com.calvazo.android.ui.screens.onboarding.welcome

import app.mvi.ScreenState

/** The welcome screen keeps no data of its own; it only routes to sign-up or log-in. */
data object WelcomeScreenState : ScreenState
