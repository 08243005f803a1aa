/*
 * Records a configuration failure to Crashlytics, then sends ConfigurationFetchException, which
 * the collector reports as false.
 */
package com.calvazo.android.ui.screens.splash

import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun SplashScreenReducer.SplashScreenErrorHandler(
    er: Throwable
) {
    // record the exception
    FirebaseCrashlytics.getInstance().recordException(er)
    sendEffect(SplashScreenEffect.ConfigurationFetchException)
}
