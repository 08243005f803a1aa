package com.calvazo.android.ui.screens.splash

import com.google.android.gms.internal.measurement.z1_2

suspend fun SplashScreenReducer.SplashScreenErrorHandler(
    er: Throwable
) {
    // record the exception
    z1_2.w().a(er)
    // The exception becomes a failed-fetch effect for the screen.
    sendEffect(SplashScreenEffect.ConfigurationFetchException)
}
