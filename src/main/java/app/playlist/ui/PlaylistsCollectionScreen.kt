/*
 * Draws the playlists grid from PlaylistViewModel's uiState and sends taps and refreshes back to
 * it or to the caller's callbacks. The view model loads a page when it is created. Pull-to-refresh
 * calls loadPlaylists again, which fetches with the view model's current page and replaces the
 * shown content. The refresh spinner follows the state's loading flag, so it shows only while the
 * fetch keeps that flag set.
 */
package app.playlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/**
 * The playlists collection: a three-column grid of the user's playlists under a top bar with a
 * back button. A playlist opens by id; pulling down reloads the page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistsCollectionScreen(
    viewModel: PlaylistViewModel = hiltViewModel(),
    onPlaylistClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
) {
    // Collection pauses while the screen is below STARTED, and the latest state is picked up on
    // return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.playlists_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(painterResource(R.drawable.back_arrow), contentDescription = stringResource(R.string.playlists_back))
                    }
                },
            )
        },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = state.loading,
            onRefresh = { viewModel.loadPlaylists() },
            modifier = Modifier.padding(padding).fillMaxSize(),
        ) {
            // Three fixed columns whatever the width. The 80dp bottom padding lets the last row
            // scroll up past that much extra space.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(top = 12.dp, bottom = 80.dp),
                modifier = Modifier.fillMaxSize(),
            ) {
                // Only PlaylistSchema entries of the content are drawn, and other item types are
                // dropped. Ids serve as lazy keys, so two playlists with the same id in one page
                // would make the grid throw.
                items(state.content.filterIsInstance<PlaylistSchema>(), key = { it.id }) { playlist ->
                    Column(Modifier.padding(8.dp).clickable { onPlaylistClicked(playlist.id) }) {
                        // The cover is the playlist's own image when it is non-null and non-empty,
                        // else the large image of its first clip. With no image and an empty clip
                        // list the model is null and the fallback shows. Example: imageUrl "" with
                        // clips [a, b] shows a's image.
                        AsyncImage(
                            model = playlist.imageUrl?.takeIf { it.isNotEmpty() } ?: playlist.playlistClips.firstOrNull()?.clip?.imageLargeUrl,
                            contentDescription = null,
                            placeholder = painterResource(R.drawable.playlist_cover_placeholder),
                            fallback = painterResource(R.drawable.playlist_cover_placeholder),
                            modifier = Modifier.size(104.dp),
                        )
                        // Long names are cut to one line, so each cell holds one image and one
                        // text row.
                        Text(playlist.name, maxLines = 1)
                    }
                }
            }
        }
    }
}
