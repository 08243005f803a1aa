/*
 * Applies a config fetch result to the state, then decides which route effect, if any, to send.
 */
package com.calvazo.android.ui.screens.splash

import config.ConfigFetchAction
import config.ConfigFetchResult
import update.AppUpdateStatus

suspend fun SplashScreenReducer.SplashScreenRouteCollector(
    result: ConfigFetchResult,
) {
    // Runs first so the state checked below already reflects this result.
    reduce(ConfigFetchAction(result))
    if (result.appUpdate != AppUpdateStatus.None) {
        // Example: a Warn result not yet dismissed sends false; Warn already dismissed falls
        // through, and if fetched it sends true.
        val shouldHoldNavigation =
            (state.value as SplashScreenState).appUpdate == AppUpdateStatus.Warn &&
                (state.value as SplashScreenState).updateDismissed
        if (!shouldHoldNavigation) {
            sendEffect(SplashScreenEffect.ConfigurationFetchRouteResult(false))
            return
        }
    }
    // A None result that was not fetched sends no effect at all, so the collector's callback is
    // not called.
    if (result.fetched) {
        sendEffect(SplashScreenEffect.ConfigurationFetchRouteResult(true))
    }
}
