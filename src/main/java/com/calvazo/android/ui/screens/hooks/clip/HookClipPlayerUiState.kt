/*
 * Holds the state of the hook clip player screen: playback flags and progress, formatted time
 * labels, which sheets are open, gate flags, an error text and optional lyrics.
 */
package com.calvazo.android.ui.screens.hooks.clip

import app.hooks.LocalHookData
import app.mvi.ScreenState
import app.clip.hook.ClipPlayerSheetState
import sheetstate.Hidden
import app.songlist.Clip

data class HookClipPlayerUiState(
    val hook: LocalHookData,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val progressPercentage: Float = 0.0f,
    val timestamp: String = "0:00",
    val duration: String = "0:00",
    val showShareSheet: Boolean = false,
    val showSongActionsSheet: Boolean = false,
    val errorMessage: String = "",
    val isShowShareVideoGateEnabled: Boolean = false,
    val isRemixClipGateEnabled: Boolean = false,
    val bottomSheetState: ClipPlayerSheetState = Hidden,
    val lyrics: String? = null,
) : ScreenState {
    /**
     * Computed from hook whenever the object is built, so a copy with a new hook also updates
     * clip, and clip cannot be set on its own.
     */
    val clip: Clip = hook.clip
}
