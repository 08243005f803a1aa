/*
 * Turns a config fetch result into a splash-state update, applied as a function that copies the
 * state.
 */
package config

import com.calvazo.android.ui.screens.splash.SplashScreenState

/**
 * Puts a fetch result into the splash state.
 */
class ConfigFetchAction(private val result: ConfigFetchResult) : (SplashScreenState) -> SplashScreenState {
    /**
     * Fetching stays true until the result reports fetched, so the splash keeps waiting.
     */
    override fun invoke(state: SplashScreenState): SplashScreenState = state.copy(
        isFetchingConfig = !result.fetched,
        onConfigFetched = result.fetched,
        appUpdate = result.appUpdate,
    )
}
