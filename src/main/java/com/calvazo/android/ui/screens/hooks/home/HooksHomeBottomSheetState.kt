package com.calvazo.android.ui.screens.hooks.home

import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectViewModel

/**
 * The sheet over the hooks tab: none, or the song select of the create flow with its controller.
 */
sealed interface HooksHomeBottomSheetState {
    data object Hidden : HooksHomeBottomSheetState

    data class CreateSongSelect(val controller: HooksSongSelectViewModel) : HooksHomeBottomSheetState
}
