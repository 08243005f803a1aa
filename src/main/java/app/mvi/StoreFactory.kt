/*
 * Builds MviStore instances wired to the shared analytics manager and to the NEW_LOGGING gate.
 */
package app.mvi

import app.analytics.AnalyticsManager
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class StoreFactory @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val statsigManager: StatsigManager
) {
    fun createStore(
        initialState: ScreenState,
        coroutineScope: CoroutineScope,
        reducer: suspend (ScreenState, TrackedEvent, suspend (TrackedEffect) -> Unit) -> ScreenState
    ): MviStore {
        // The gate is read once per call, so each store keeps the value it had when it was
        // created, and later gate changes do not reach existing stores.
        val isLoggingEnabled =
            statsigManager.isEnabled(FeatureGate.NEW_LOGGING)

        return MviStore(
            initialState = initialState,
            coroutineScope = coroutineScope,
            reducer = reducer,
            analyticsManager,
            isLoggingEnabled
        )
    }
}
