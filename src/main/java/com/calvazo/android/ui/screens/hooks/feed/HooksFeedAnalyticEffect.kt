/*
 * Defines the analytics events for the hooks feed screen. Each subtype wraps one LocalHookData,
 * uses its hookId as the element id, and builds its metadata through buildHookParams with the
 * HooksFeed element source. The base class fixes the screen name and element type for all of them.
 * Subtypes differ in the action name they report, if any, and in whether they also pass a
 * HookSource or a clip id.
 */
package com.calvazo.android.ui.screens.hooks.feed

import analytics.HookSource
import analytics.buildHookParams
import app.hooks.LocalHookData
import app.ui.compose2.BottomSheetAction
import tracking.ElementSource
import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.common_analytics.ElementType
import com.calvazo.android.common_mvi.MviAnalyticEffect

/**
 * screen and elementType are fixed here, so every subtype reports under the HooksFeed screen and
 * the Hooks element type.
 */
sealed class HooksFeedAnalyticEffect : MviAnalyticEffect(
    screen = "HooksFeed",
    elementType = ElementType.Hooks.value,
) {
    /**
     * Unmute from fullscreen and unmute from the carousel share the UnmuteTapped name and differ
     * only in the HookSource passed to buildHookParams.
     */
    data class OnUnmuteFromFullscreen(val hook: LocalHookData) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        override val trackingName: String = ActionName.UnmuteTapped.value
        /**
         * metadata is an initialized val, so the map is built once when the effect is created, not
         * on each read.
         */
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId, source = HookSource.Fullscreen)
    }
    data class OnUnmuteFromCarousel(val hook: LocalHookData) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        override val trackingName: String = ActionName.UnmuteTapped.value
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId, source = HookSource.Carousel)
    }
    /**
     * Unlike the two unmute events, this passes no source argument to buildHookParams, although it
     * also comes from the carousel.
     */
    data class OnMuteFromCarousel(val hook: LocalHookData) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        override val trackingName: String = ActionName.MuteTapped.value
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId)
    }
    data class OnClipPlayerDismiss(
        val hook: LocalHookData,
        val dismissalAction: BottomSheetAction
    ) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        /**
         * The when has no else branch, so any new BottomSheetAction case must be mapped here
         * before this compiles; Other is reported under the same swipe name as SwipedDown.
         */
        override val trackingName: String =
            when(dismissalAction) {
                BottomSheetAction.CloseClicked -> ActionName.OmniPlayerCloseTapped.value
                BottomSheetAction.SwipedDown -> ActionName.OmniPlayerSwipe.value
                BottomSheetAction.BackPressed -> ActionName.OmniPlayerNavigateBack.value
                BottomSheetAction.Other -> ActionName.OmniPlayerSwipe.value
            }
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId, hook.clip.id)
    }
    data class OnFeedExpandTapped(val hook: LocalHookData) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        override val trackingName: String = ActionName.FeedExpandedTapped.value
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId)
    }
    /**
     * This and the like, unlike, report, hide-creator and not-interested events below override
     * only elementId and metadata, leaving trackingName to the base class.
     */
    data class OnHookViewed(val hook: LocalHookData) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId)
    }
    data class OnLike(val hook: LocalHookData) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId)
    }
    data class OnUnlike(val hook: LocalHookData) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId)
    }
    data class OnReportedHook(val hook: LocalHookData) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId)
    }
    data class OnHiddenCreator(val hook: LocalHookData) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId)
    }
    data class OnNotInterested(val hook: LocalHookData) : HooksFeedAnalyticEffect() {
        override val elementId: String = hook.hookId
        override val metadata: Map<String, String> =
            buildHookParams(hook.analyticsData, ElementSource.HooksFeed, elementId)
    }
}
