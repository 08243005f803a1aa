package com.calvazo.android.ui.screens.hooks.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.BottomSheetAction
import app.ui.results.SongSelectArgs
import com.calvazo.android.R
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectEvent
import feed.OpenHooksCreate
import mapping.toClip

/**
 * The hooks create flow's first step over the hooks tab (missing in the first commit, written
 * from HooksHomeContent's call): the song select sheet. A picked song opens the camera through
 * an OpenHooksCreate request; a swipe down asks the view model to close the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HooksSongSelectSheet(
    state: HooksHomeBottomSheetState,
    onNavigationRequest: (Any?) -> Unit,
    onDismissRequest: (BottomSheetAction) -> Unit,
) {
    if (state !is HooksHomeBottomSheetState.CreateSongSelect) return
    val controller = state.controller
    val songState by controller.state.collectAsState()
    LaunchedEffect(songState.selectedSong) {
        songState.selectedSong?.let { song ->
            onDismissRequest(BottomSheetAction.Other)
            onNavigationRequest(OpenHooksCreate(song))
        }
    }
    ModalBottomSheet(onDismissRequest = { onDismissRequest(BottomSheetAction.SwipedDown) }) {
        Text(stringResource(R.string.hooks_song_select_title), modifier = Modifier.padding(16.dp))
        val tabs = SongSelectArgs.entries
        TabRow(selectedTabIndex = tabs.indexOf(songState.selectedTab)) {
            tabs.forEach { tab ->
                Tab(
                    selected = tab == songState.selectedTab,
                    onClick = { controller.dispatch(HooksSongSelectEvent.OnTabSelect(tab)) },
                    text = { Text(tab.name) },
                )
            }
        }
        val cache = songState.getCurrentCache()
        LazyColumn {
            items(cache.items) { song ->
                Text(
                    song.title.orEmpty(),
                    modifier = Modifier.fillMaxWidth().clickable { controller.dispatch(HooksSongSelectEvent.OnSongSelected(song.toClip())) }.padding(16.dp),
                )
            }
        }
    }
}
