package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import app.search.ExploreSearchViewModel
import com.calvazo.android.R
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent
import searchstate.SearchCategory

/**
 * Explore search in the home graph (kind 4 of app/search/ScreenContentLambda). The first commit's
 * screen (app/search/ExploreSearchScreenKt.kt) stays pending: it is written against another view
 * model contract (koin, setQuery/loadNextPage/playSong, app.search.model.*), and the screen parts
 * of the build's MVI view model sit in pending bags. So the screen is shown plainly over the
 * view model's state and events, wired as app/nav/LibraryDestination wires it: creators open
 * their profile and playlists open in the home tabs; back pops them. The song actions sheet
 * (remix, reuse prompt, edit, upgrade) is not shown here, so [action], [callback], [songCallback]
 * and [navController] wait for it.
 */
class ExploreSearchRouteContent(
    private val action: () -> Unit,
    private val callback: (String) -> Unit,
    private val songCallback: (String?, CreateTask?) -> Unit,
    private val homeNavController: NavHostController,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ExploreSearchRouteScreen(
            onUserClicked = { homeNavController.navigate(NavDestination.Profile.ProfileNavGraphDestination(it, false)) },
            onPlaylistClicked = { homeNavController.navigate(NavDestination.Home.PlaylistScreenDestination(it)) },
            onBackPressed = { homeNavController.popBackStack() },
        )
    }
}

@Composable
private fun ExploreSearchRouteScreen(
    viewModel: ExploreSearchViewModel = hiltViewModel(),
    onUserClicked: (String) -> Unit,
    onPlaylistClicked: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The typed text reaches the view model only when the search is submitted.
    val query = remember { mutableStateOf(state.query) }
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                TextButton(onClick = onBackPressed) { Text(stringResource(R.string.playlists_back)) }
                TextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    placeholder = { Text(stringResource(R.string.explore_search_hint)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        viewModel.dispatch(ExploreSearchScreenEvent.OnUpdateSearchQuery(query.value))
                    }),
                )
                TextButton(onClick = { viewModel.dispatch(ExploreSearchScreenEvent.OnUpdateSearchQuery(query.value)) }) {
                    Text(stringResource(R.string.explore_search))
                }
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                SearchCategory.entries.forEach { category ->
                    FilterChip(
                        selected = state.selectedCategory == category,
                        onClick = { viewModel.dispatch(ExploreSearchScreenEvent.OnSelectSearchCategory(category)) },
                        label = { Text(category.name) },
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
            }
            LazyColumn(Modifier.weight(1f)) {
                when (state.selectedCategory) {
                    SearchCategory.Songs -> items(state.songResults.results) { song ->
                        ResultRow(song.title.orEmpty()) { viewModel.dispatch(ExploreSearchScreenEvent.OnSongClicked(song)) }
                    }
                    SearchCategory.Artists -> items(state.userResults.results) { user ->
                        ResultRow(user.displayName ?: user.handle.orEmpty()) { user.handle?.let(onUserClicked) }
                    }
                    SearchCategory.Playlists -> items(state.playlistResults.results) { playlist ->
                        ResultRow(playlist.name.orEmpty()) { playlist.id?.let(onPlaylistClicked) }
                    }
                }
                // Reaching the end of a shown list asks for the next page of the selected category.
                if (state.currentCache.results.isNotEmpty()) item {
                    LaunchedEffect(state.currentCache.results.size) {
                        viewModel.dispatch(ExploreSearchScreenEvent.OnScrollToEndOfList)
                    }
                }
            }
        }
    }
}

@Composable
internal fun ResultRow(text: String, onClick: () -> Unit) {
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp))
}
