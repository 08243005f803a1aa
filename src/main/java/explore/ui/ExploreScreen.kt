package explore.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.names.DiscoverPlaylistItem
import app.names.DiscoverStyleItem
import app.names.NamedItem
import app.names.PlaylistSection
import app.songlist.SongListData
import com.calvazo.android.R
import com.calvazo.android.ui.screens.explore.ExploreScreenEvent
import com.calvazo.android.ui.screens.explore.ExploreScreenViewModel

/**
 * The explore tab: the discover feed's sections, page by page. The first commit has no body for
 * this screen (only its restart lambda, app/share/ContentLambda kind 1, and the pending list parts
 * in explore/ui), so it is written plainly over the view model's paging flow. The top bar holds the
 * notifications entry (only while the hooks feed gate is on, as ComposeSlot kind 7 shows) and search.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExploreScreen(
    viewModel: ExploreScreenViewModel = hiltViewModel(),
    onNotificationsClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onSongPlayed: () -> Unit,
    onPlaylistClicked: (String) -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val sections = viewModel.discoverPagingData.collectAsLazyPagingItems()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.explore_title)) },
                actions = {
                    if (state.isHooksFeedGateEnabled) {
                        TextButton(onClick = onNotificationsClicked) { Text(stringResource(R.string.explore_notifications)) }
                    }
                    TextButton(onClick = onSearchClicked) { Text(stringResource(R.string.explore_search)) }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            items(sections.itemCount) { index ->
                // Reading the item tells paging how far the list has been seen.
                val section = sections[index] as? NamedItem ?: return@items
                ExploreSection(section, viewModel, onSongPlayed, onPlaylistClicked, onLinkClicked)
            }
        }
    }
}

@Composable
private fun ExploreSection(
    section: NamedItem,
    viewModel: ExploreScreenViewModel,
    onSongPlayed: () -> Unit,
    onPlaylistClicked: (String) -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(section.name)
        val items = when (section) {
            is PlaylistSection -> section.items
            is app.names.PlaylistListSection -> section.items
            is app.names.StyleListSection -> section.items
            else -> emptyList<Any?>()
        }
        items.forEach { item ->
            when (item) {
                is SongListData -> Text(
                    item.title.orEmpty(),
                    Modifier.fillMaxWidth().clickable {
                        // Only song sections hold songs; the press plays the section from this song.
                        viewModel.dispatch(ExploreScreenEvent.SongPress(item, section as PlaylistSection))
                        onSongPlayed()
                    }.padding(vertical = 8.dp),
                )
                is DiscoverPlaylistItem -> Text(
                    item.name,
                    Modifier.fillMaxWidth().clickable { onPlaylistClicked(item.id) }.padding(vertical = 8.dp),
                )
                is DiscoverStyleItem -> Text(
                    item.name,
                    Modifier.fillMaxWidth().clickable { onLinkClicked(item.redirectUrl) }.padding(vertical = 8.dp),
                )
            }
        }
    }
}
