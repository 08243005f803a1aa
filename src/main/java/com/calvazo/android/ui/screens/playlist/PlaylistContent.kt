/*
 * Lays out the playlist's scrolling body and the owner's actions sheet. Both take a nullable state
 * and view model: with a null state they draw empty text and the placeholder cover, and with a
 * null view model their taps dispatch nothing. The caller owns the MutableState flags these
 * composables set to open other sheets (showSongActions, showEditPlaylist), as well as the sheet
 * state they hide. Song taps, the play button and delete dispatch PlaylistScreenEvent values,
 * while refresh and the visibility toggle go through PlaylistEventAction objects.
 */
package com.calvazo.android.ui.screens.playlist

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.playback.MediaPlayerState
import app.playlist2.PlaylistEventAction
import coil3.compose.AsyncImage
import com.calvazo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The playlist itself: cover, title, owner, visibility and a play button, then one row per song.
 * Pulling down reloads the playlist; a song row plays the playlist from that song and its more
 * button opens the song actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistContent(
    onUpgradeClicked: () -> Unit,
    onUserClicked: (String) -> Unit,
    context: Context,
    backgroundColor: MutableState<Color>,
    gradientEndColor: MutableState<Color>,
    showSongActions: MutableState<Boolean>,
    state: PlaylistScreenState?,
    viewModel: PlaylistViewModel?,
) {
    // A null state or null song list gives an empty list. The play button is then disabled and no
    // song rows are drawn.
    val songs = state?.songListData.orEmpty()
    // The first commit's refresh action (kind 0).
    val refresh = remember(viewModel) { PlaylistEventAction(viewModel, 0) }
    // The indicator follows state.isRefreshing, and a null state counts as not refreshing. The
    // remembered refresh action is reused until the view model changes.
    PullToRefreshBox(
        isRefreshing = state?.isRefreshing == true,
        onRefresh = { refresh.invoke() },
        modifier = Modifier.fillMaxSize(),
    ) {
        // The list starts 64 dp below the status bar.
        LazyColumn(Modifier.fillMaxSize().statusBarsPadding().padding(top = 64.dp)) {
            // The header is a single lazy item, so it scrolls away with the songs.
            item {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    // Coil shows the placeholder while the image loads and the fallback when the
                    // model is null, which happens when the state or its imageUrl is null.
                    AsyncImage(
                        model = state?.imageUrl?.url,
                        contentDescription = null,
                        placeholder = painterResource(R.drawable.playlist_cover_placeholder),
                        fallback = painterResource(R.drawable.playlist_cover_placeholder),
                        modifier = Modifier.size(200.dp),
                    )
                    // An empty title is drawn when the state is null.
                    Text(state?.playlistTitle.orEmpty(), style = MaterialTheme.typography.headlineMedium)
                    // A tap on the owner name calls onUserClicked with the handle string only when
                    // the state has a userHandle; otherwise the tap does nothing.
                    Text(
                        state?.userDisplayName.orEmpty(),
                        modifier = Modifier.clickable { state?.userHandle?.let { onUserClicked(it.handle) } },
                    )
                    // Only an explicit true shows the public label; a null state falls to the
                    // private one.
                    Text(
                        stringResource(
                            if (state?.isPublic == true) R.string.playlist_visibility_public else R.string.playlist_visibility_private
                        )
                    )
                    // Playing the playlist starts at its first song and counts one play of it.
                    Button(
                        onClick = {
                            songs.firstOrNull()?.let { first ->
                                viewModel?.dispatch(PlaylistScreenEvent.OnSongSelected(first.id))
                                // Dispatched after OnSongSelected, with the same first-song id.
                                viewModel?.dispatch(PlaylistScreenEvent.OnIncrementPlaylistPlaycount(first.id))
                            }
                        },
                        enabled = songs.isNotEmpty(),
                    ) {
                        // This button runs only when the list has a first song, because it is
                        // disabled on an empty list.
                        Text(stringResource(R.string.playlist_play))
                    }
                }
            }
            // Rows are keyed by the song id's value, so a row keeps its identity when the list
            // reloads or reorders. LazyColumn throws on duplicate keys, so each id must be unique
            // in songListData.
            items(songs, key = { it.id.value }) { song ->
                ListItem(
                    headlineContent = { Text(song.title.orEmpty(), maxLines = 1) },
                    supportingContent = { Text(song.artistName.orEmpty(), maxLines = 1) },
                    trailingContent = {
                        IconButton(onClick = {
                            viewModel?.dispatch(PlaylistScreenEvent.OnSongOverflowOpened(song.id))
                            showSongActions.value = true
                        }) {
                            // Only this button opens the song actions: it dispatches the overflow
                            // event for the song, then sets the caller's flag. A tap elsewhere on
                            // the row selects the song.
                            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more_actions))
                        }
                    },
                    modifier = Modifier.clickable { viewModel?.dispatch(PlaylistScreenEvent.OnSongSelected(song.id)) },
                )
            }
            // A trailing 120 dp item, plus the navigation bar inset, lets the last song scroll
            // clear of the bottom edge.
            item { Box(Modifier.height(120.dp).navigationBarsPadding()) }
        }
    }
}

/**
 * The owner's actions on the playlist: rename (opens the title sheet), switch its visibility and
 * delete it (the view model asks for confirmation first). Each closes this sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistActionsContent(
    scope: CoroutineScope,
    sheetState: SheetState,
    state: PlaylistScreenState?,
    viewModel: PlaylistViewModel?,
    showEditPlaylist: MutableState<Boolean>,
) {
    // The actions object is rebuilt only when viewModel, scope or sheetState changes, and
    // togglePublic uses the values captured then.
    val actions = remember(viewModel, scope, sheetState) {
        object : SongActions {
            override fun togglePublic() {
                // The first commit's visibility toggle action (any kind but 0).
                PlaylistEventAction(viewModel, 1).invoke()
                // The hide is launched, not awaited, so the toggle is dispatched while the sheet
                // is still animating away.
                scope.launch { sheetState.hide() }
            }
        }
    }
    Column(Modifier.navigationBarsPadding().padding(vertical = 8.dp)) {
        // Rename starts hiding this sheet and sets showEditPlaylist at once, without waiting for
        // the hide to finish.
        PlaylistActionButton(
            label = stringResource(R.string.playlist_rename),
            iconResId = R.drawable.ic_edit,
            onClick = {
                scope.launch { sheetState.hide() }
                showEditPlaylist.value = true
            },
        )
        // The visibility row gets the current state and the actions object whose togglePublic is
        // defined above.
        PlaylistVisibilityLabel(state, actions)
        // Delete is drawn in the theme's error color. Like rename, it launches the hide and then
        // dispatches OnShowDeleteDialog without waiting.
        PlaylistActionButton(
            label = stringResource(R.string.playlist_delete),
            iconResId = R.drawable.ic_delete,
            color = MaterialTheme.colorScheme.error,
            onClick = {
                scope.launch { sheetState.hide() }
                viewModel?.dispatch(PlaylistScreenEvent.OnShowDeleteDialog)
            },
        )
    }
}

/**
 * One row of the playlist actions sheet: icon and label.
 */
@Composable
fun PlaylistActionButton(
    label: String,
    iconResId: Int,
    color: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // With the default Color.Unspecified, the label uses the ambient content color. The icon has
    // no content description, so the label is the row's only spoken name.
    ListItem(
        headlineContent = { Text(label, color = color) },
        leadingContent = { Icon(painterResource(iconResId), contentDescription = null) },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** The mini player shows once music has started playing. */
fun MediaPlayerState.isPlayerVisible(): Boolean = startedPlayingMusic
