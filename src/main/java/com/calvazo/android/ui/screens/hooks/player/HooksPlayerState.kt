/*
 * The player screen state only wraps the hooks feed UI state, and the empty companion allows
 * extension members.
 */
package com.calvazo.android.ui.screens.hooks.player

import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import app.mvi.ScreenState

data class HooksPlayerState(
    val hooksFeedState: HooksFeedUiState,
) : ScreenState {
    companion object
}
