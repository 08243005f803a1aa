/*
 * Builds the analytic effect for a feed refresh tap on the hooks home screen, tagged with the
 * hook's id and parameters from its recommendation item and the hooks feed source.
 */
package com.calvazo.android.ui.screens.hooks.home

import analytics.buildHookParams
import tracking.ElementSource
import app.hooks.LocalHookData
import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.common_mvi.MviAnalyticEffect

sealed class HooksHomeAnalyticEffect : MviAnalyticEffect(screen = "HooksHome") {
    data class OnRefreshFeedTapped(val hook: LocalHookData) : HooksHomeAnalyticEffect() {
        override val trackingName: String = ActionName.RefreshFeedTapped.value

        override val elementId: String = hook.hookId

        /**
         * Declared after elementId so that elementId already holds the hook id when it is passed
         * here.
         */
        override val metadata: Map<String, String> = buildHookParams(
            recommendationItemId = hook.recommendationItemId,
            elementSource = ElementSource.HooksFeed,
            elementId = elementId
        )
    }
}
