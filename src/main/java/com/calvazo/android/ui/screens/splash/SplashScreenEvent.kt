/*
 * Defines the splash screen's only user event: dismissing the update dialog.
 */
package com.calvazo.android.ui.screens.splash

import app.mvi.TrackedEvent

sealed class SplashScreenEvent : TrackedEvent(screen = "SplashScreen") {
    data object OnUpdateDialogDismissed : SplashScreenEvent()
}
