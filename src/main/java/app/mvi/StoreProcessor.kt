package app.mvi

import com.calvazo.android.common_mvi.MviAnalyticEffect

/**
 * What a store does for its owner: runs events through the reducer, applies direct state changes
 * and sends effects.
 */
interface StoreProcessor {
    fun handleEvent(event: TrackedEvent)

    fun handleReducerEvent(reducer: (ScreenState) -> ScreenState)

    fun handleEffect(effect: TrackedEffect)

    fun sendAnalytics(analyticEffect: MviAnalyticEffect)
}
