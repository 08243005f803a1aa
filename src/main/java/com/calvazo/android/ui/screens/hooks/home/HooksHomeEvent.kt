/*
 * Lists the events the hooks home screen handles: wrapped hooks feed events, bottom sheet close
 * requests, onboarding modal show and dismiss, nav re-taps and create clicks.
 */
package com.calvazo.android.ui.screens.hooks.home

import app.mvi.TrackedEvent
import app.ui.compose2.BottomSheetAction
import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedEvent

sealed class HooksHomeEvent : TrackedEvent(screen = "HooksHome") {
    data class OnHooksFeedEvent(val hooksFeedEvent: HooksFeedEvent) : HooksHomeEvent()

    data class OnCloseBottomSheetRequested(val action: BottomSheetAction) : HooksHomeEvent()

    /**
     * Only the two onboarding events set their own tracking name and keep the event for analytics;
     * the other events use the TrackedEvent defaults.
     */
    data object OnOnboardingShow : HooksHomeEvent() {
        override val trackingName: String = ActionName.HookOnboardingModalViewed.value
        override val keepEventForAnalytics: Boolean = true
    }

    data object OnOnboardingDismiss : HooksHomeEvent() {
        override val trackingName: String = ActionName.HookOnboardingModalDismissTapped.value
        override val keepEventForAnalytics: Boolean = true
    }

    data object NavReTapped : HooksHomeEvent()

    data object OnCreateClick : HooksHomeEvent()
}
