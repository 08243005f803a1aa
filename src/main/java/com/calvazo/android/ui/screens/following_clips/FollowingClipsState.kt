/*
 * Screen state holding the clip list's loading status and the song chosen for the actions sheet,
 * null by default.
 */
package com.calvazo.android.ui.screens.following_clips

import app.composables.ClipsUiState
import app.mvi.ScreenState
import app.songlist.SongListData

data class FollowingClipsState(
    val listState: ClipsUiState,
    val songActionsSheetClip: SongListData? = null
) : ScreenState {
    companion object
}
