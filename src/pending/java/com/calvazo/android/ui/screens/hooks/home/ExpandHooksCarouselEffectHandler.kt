/*
 * Handles the carousel expand effect by calling AnimateFractionSuspend with 0.0f.
 */
package com.calvazo.android.ui.screens.hooks.home

import hooks.AnimateFractionSuspend
import scroll.ListScrollState

class ExpandHooksCarouselEffectHandler(private val listState: ListScrollState) {
    /**
     * Suspends until the animation call returns.
     */
    suspend fun handle(effect: HooksHomeEffect) {
        when (effect) {
            HooksHomeEffect.ExpandHooksCarousel -> hooks.AnimateFractionSuspend(0.0f)
        }
    }
}
