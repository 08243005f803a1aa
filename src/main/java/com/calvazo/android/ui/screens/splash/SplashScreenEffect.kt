/*
 * Lists the one-off outcomes the splash screen sends out, each tracked under the screen name
 * "SplashScreen".
 */
package com.calvazo.android.ui.screens.splash

import app.mvi.TrackedEffect

sealed class SplashScreenEffect : TrackedEffect(screen = "SplashScreen") {
    data object ConfigurationFetchException : SplashScreenEffect()
    data class ConfigurationFetchRouteResult(
        val configurationFetchSuccess: Boolean,
    ) : SplashScreenEffect()
}
