package com.calvazo.android.ui.bottom_sheets.playlists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.hooks.LocalHookData
import app.theme.AppTheme
import com.calvazo.android.R
import components.PlaylistTitleSheet
import identifiers.Id
import loading.LoadingIndicator

/**
 * The add-to-playlist sheet for one song: the user's playlists with a check where the song is in
 * them (a tap adds or removes it), more pages as the list ends, and a new playlist. [sheetState] is
 * the sheet's own state: playlists load once it shows, and it hides once a new playlist was made.
 * [onSongPlaylistChanged] hears whether the song is in any playlist after each change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToPlaylistBottomSheet(
    viewModel: AddToPlaylistBottomSheetViewModel,
    songId: String,
    onDismiss: () -> Unit,
    onSongPlaylistChanged: (Id, Boolean) -> Unit,
    sheetState: SheetState,
    hookData: LocalHookData? = null,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // false once the sheet is done (a playlist was created); the caller then drops it
    val open = remember { mutableStateOf(true) }
    val creating = remember { mutableStateOf(false) }
    // Signed-out users (a sheet that never shows) get no load.
    LaunchedEffect(songId, sheetState.isVisible) {
        if (sheetState.isVisible) viewModel.dispatch(AddToPlaylistBottomSheetEvent.InitLoad(Id(songId)))
    }
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { collectAddToPlaylistEffect(it, sheetState, onSongPlaylistChanged, open) }
    }
    LaunchedEffect(open.value) { if (!open.value) onDismiss() }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.add_to_playlist_title), color = AppTheme.colors.textPrimary, style = AppTheme.typography.cardTitle)
            TextButton(onClick = { creating.value = true }) { Text(stringResource(R.string.add_to_playlist_new)) }
        }
        if (state.isLoading) {
            Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { LoadingIndicator() }
        } else {
            LazyColumn {
                items(state.content, key = { it.id }) { playlist ->
                    val inPlaylist = state.playlistHasClipMap[playlist.id] == true
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = !state.isUpdating) {
                                viewModel.dispatch(AddToPlaylistBottomSheetEvent.TogglePlaylist(playlist.id, hookData))
                            }
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(playlist.name, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                        Checkbox(checked = inPlaylist, onCheckedChange = null)
                    }
                }
                if (!state.unableToLoadMore && state.content.isNotEmpty()) {
                    // the last row asks for the next page when it comes into view
                    item { LaunchedEffect(state.content.size) { viewModel.dispatch(AddToPlaylistBottomSheetEvent.FetchNextPage) } }
                }
            }
        }
    }
    if (creating.value) {
        PlaylistTitleSheet(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            isNewPlaylist = true,
            initialTitle = "",
            onSave = { name ->
                creating.value = false
                viewModel.dispatch(AddToPlaylistBottomSheetEvent.CreateNewPlaylist(name, null, hookData))
            },
            onDismiss = { creating.value = false },
        )
    }
}
