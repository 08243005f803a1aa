package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.components.LoadMoreEffect
import com.calvazo.android.R
import com.calvazo.android.ui.screens.home.library.LibraryScreenEvent
import com.calvazo.android.ui.screens.home.library.LibraryViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import loading.LoadingIndicator

/**
 * Content of the home tabs' library destination (LibraryScreenDestination; kind 4 of the first
 * commit's app.search.ScreenContentLambda). The first commit's LibraryScreen stays pending, so the
 * tab shows the library view model's songs here: a tap plays the song, the end of the list loads
 * the next page, and pulling down refreshes. [onUpgrade] (billing) and [onReusePrompt] are what
 * the graph passes for the song actions, which come with that screen.
 */
class LibraryRouteContent(
    private val homeNavController: NavHostController,
    private val onUpgrade: () -> Unit,
    private val onReusePrompt: (String) -> Unit,
    private val navController: NavHostController,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: LibraryViewModel = hiltViewModel()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val listState = rememberLazyListState()
        LoadMoreEffect(listState) { viewModel.dispatch(LibraryScreenEvent.OnFetchNextPage) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.library_title)) },
                    actions = {
                        IconButton(onClick = { homeNavController.navigate(NavDestination.Home.LibrarySearchScreenDestination) }) {
                            Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.library_search))
                        }
                    },
                )
            },
        ) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                if (state.isLoading) {
                    LoadingIndicator(Modifier.align(Alignment.Center))
                } else {
                    PullToRefreshBox(
                        isRefreshing = state.isRefreshing,
                        onRefresh = { viewModel.dispatch(LibraryScreenEvent.OnRefreshSongList) },
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                            item {
                                ListItem(
                                    headlineContent = { Text(stringResource(R.string.library_playlists)) },
                                    modifier = Modifier.fillMaxWidth().clickable {
                                        homeNavController.navigate(NavDestination.Home.PlaylistsCollectionScreenDestination)
                                    },
                                )
                            }
                            items(state.mySongsList, key = { it.id.value }) { song ->
                                ListItem(
                                    headlineContent = { Text(song.title.orEmpty()) },
                                    supportingContent = song.artistName?.let { { Text(it) } },
                                    modifier = Modifier.fillMaxWidth().clickable {
                                        viewModel.dispatch(LibraryScreenEvent.OnSongClicked(song))
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
