/*
 * Splash screen state; by default a fetch is pending, the update status is UNKNOWN, and nothing
 * has been dismissed.
 */
package com.calvazo.android.ui.screens.splash

import app.mvi.ScreenState
import update.AppUpdateStatus

data class SplashScreenState(
    val isFetchingConfig: Boolean = true,
    val onConfigFetched: Boolean = false,
    val appUpdate: AppUpdateStatus = AppUpdateStatus.UNKNOWN,
    val updateDismissed: Boolean = false,
) : ScreenState
