package com.calvazo.android.ui.screens.hooks.home

import app.mvi.ScreenState
import hooks.PlayerHolder
import state.ProfileScreenState2
import state.WelcomeScreenState2
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState

data class HooksHomeState(
    val hooksFeedState: HooksFeedUiState,
    val onboardingState: PlayerHolder?,
    val isShowHooksCreateEntryPointGateEnabled: Boolean = false,
    val bottomSheetState: WelcomeScreenState2 = ProfileScreenState2,
    val hasUnreadNotifications: Boolean? = null
) : ScreenState {
    /**
     * Left empty so extensions can be declared on HooksHomeState.Companion.
     */
    companion object
}
