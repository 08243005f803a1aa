/*
 * Converts splash effects into one Boolean callback: a route result passes its success flag
 * through, and a fetch exception becomes false.
 */
package com.calvazo.android.ui.screens.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EffectCollector(
    private val caller: CoroutineScope,
    private val onFetchResult: (Boolean) -> Unit,
) : FlowCollector<SplashScreenEffect> {

    override suspend fun emit(value: SplashScreenEffect) {
        when (value) {
            is SplashScreenEffect.ConfigurationFetchRouteResult -> {
                onFetchResult(value.configurationFetchSuccess)
            }

            // A failed fetch reaches the callback exactly like an unsuccessful route, so the
            // receiver cannot tell them apart.
            SplashScreenEffect.ConfigurationFetchException -> {
                onFetchResult(false)
            }
        }
    }

}
