/*
 * Holds the hooks home screen state: the embedded feed state, optional onboarding, the create gate
 * flag, the bottom sheet and unread notifications.
 */
package com.calvazo.android.ui.screens.hooks.home

import app.mvi.ScreenState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState

data class HooksHomeState(
    val hooksFeedState: HooksFeedUiState,
    val onboardingState: OnboardingScreenState?,
    val isShowHooksCreateEntryPointGateEnabled: Boolean = false,
    val bottomSheetState: HooksHomeBottomSheetState = HooksHomeBottomSheetState.Hidden,
    val hasUnreadNotifications: Boolean? = null
) : ScreenState {
    /**
     * Empty, but lets extension members be declared on the companion.
     */
    companion object
}
