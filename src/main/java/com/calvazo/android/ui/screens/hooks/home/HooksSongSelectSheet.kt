package com.calvazo.android.ui.screens.hooks.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.BottomSheetAction
import com.calvazo.android.R
import com.calvazo.android.ui.screens.hooks.create.song_select.SongSelectScreen
import feed.OpenHooksCreate

/**
 * The hooks create flow's first step over the hooks tab (missing in the first commit, written
 * from HooksHomeContent's call): the song select sheet, showing the first commit's SongSelectScreen.
 * The picked song's bar opens the camera through an OpenHooksCreate request; a swipe down asks the
 * view model to close the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HooksSongSelectSheet(
    state: HooksHomeBottomSheetState,
    onNavigationRequest: (Any?) -> Unit,
    onDismissRequest: (BottomSheetAction) -> Unit,
) {
    if (state !is HooksHomeBottomSheetState.CreateSongSelect) return
    ModalBottomSheet(onDismissRequest = { onDismissRequest(BottomSheetAction.SwipedDown) }) {
        Text(stringResource(R.string.hooks_song_select_title), modifier = Modifier.padding(16.dp))
        SongSelectScreen(
            controller = state.controller,
            onSongSelected = { song ->
                onDismissRequest(BottomSheetAction.Other)
                onNavigationRequest(OpenHooksCreate(song))
            },
        )
    }
}
