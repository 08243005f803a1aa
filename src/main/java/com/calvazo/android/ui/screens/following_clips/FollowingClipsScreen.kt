/*
 * Shows the view model's list state for clips from followed creators and sends the user's actions
 * back. The state flow is collected with the screen's lifecycle. Each read of listState picks one
 * of four bodies: a spinner, an error message, an empty message or the song list. The back button
 * calls onNavigationRequest, and a row tap dispatches OnSongSelected to the same view model, so
 * that view model holds all state and handles all selection.
 */
package com.calvazo.android.ui.screens.following_clips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.composables.ClipsUiState
import com.calvazo.android.R

/**
 * The following clips screen (missing in the first commit, which calls it from its destination
 * with the view model and a navigation callback): songs from followed creators under a top bar
 * with a back button. A tap plays the list from that song.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowingClipsScreen(viewModel: FollowingClipsViewModel, onNavigationRequest: (Any?) -> Unit, modifier: Modifier?) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // state holds its last value while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A null modifier falls back to the plain Modifier, so callers may pass null.
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.following_clips_title)) },
                navigationIcon = {
                    IconButton(onClick = { onNavigationRequest(null) }) {
                        // The content description comes from resources so screen readers announce
                        // the back action; the click sends null, the only value this screen passes
                        // to onNavigationRequest.
                        Icon(painterResource(R.drawable.back_arrow), contentDescription = stringResource(R.string.following_clips_back))
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // Binding listState to list lets the Loaded branch read list.clips by smart cast.
            // Loading is matched by equality and the other two by type.
            when (val list = state.listState) {
                // The spinner is centred in the Box, which fills the space under the top bar.
                ClipsUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                is ClipsUiState.Error -> Text(stringResource(R.string.error_generic), Modifier.align(Alignment.Center))
                is ClipsUiState.Loaded ->
                    if (list.clips.isEmpty()) {
                        // A loaded list with zero clips gets its own message, so it is not shown
                        // as a blank screen.
                        Text(stringResource(R.string.following_clips_empty), Modifier.align(Alignment.Center))
                    } else {
                        // Rows are keyed by position, since items is given no key.
                        LazyColumn(Modifier.fillMaxSize()) {
                            // Each row sends the whole SongListData it shows, so the view model
                            // gets the song without looking it up.
                            items(list.clips) { song ->
                                Column(
                                    Modifier.fillMaxWidth()
                                        .clickable { viewModel.dispatch(FollowingClipsEvent.OnSongSelected(song)) }
                                        .padding(16.dp),
                                ) {
                                    // A null title becomes empty text, so the row still shows.
                                    Text(song.title.orEmpty())
                                    // The artist line is left out when artistName is null, so rows
                                    // can differ in height.
                                    song.artistName?.let { Text(it) }
                                }
                            }
                        }
                    }
            }
        }
    }
}
