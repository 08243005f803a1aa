package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import com.calvazo.android.R
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenEvent
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel

/**
 * Search of the user's own songs in the home graph (kind 4 of app/search/ScreenContentLambda;
 * [k] is the registration, 0 or 1, which the first commit's app/nav/SearchDestination uses only to
 * keep the two registrations' remembered slots apart). The first commit's screen
 * (ui/screens/home/library/search/LibrarySearchScreen.kt) stays pending: it sends events the
 * build's LibrarySearchViewModel does not have (OnLoadMore, OnQueryChange, OnSearch). So the
 * screen is shown plainly over the view model's state and events; back pops the home tabs. The
 * song actions sheet (remix, reuse prompt, edit, upgrade) is not shown here, so [action],
 * [callback], [songCallback] and [navController] wait for it.
 */
class LibrarySearchRouteContent(
    private val action: () -> Unit,
    private val callback: (String) -> Unit,
    private val navController: NavHostController,
    private val songCallback: (String?, CreateTask?) -> Unit,
    private val homeNavController: NavHostController,
    private val k: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LibrarySearchRouteScreen(onBackPressed = { homeNavController.popBackStack() })
    }
}

@Composable
private fun LibrarySearchRouteScreen(
    viewModel: LibrarySearchViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val query = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                TextButton(onClick = onBackPressed) { Text(stringResource(R.string.playlists_back)) }
                // The view model searches once typing pauses, so each edit is passed on.
                TextField(
                    value = query.value,
                    onValueChange = {
                        query.value = it
                        viewModel.dispatch(LibrarySearchScreenEvent.OnUpdateSearchQuery(it))
                    },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                )
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
            LazyColumn(Modifier.weight(1f)) {
                items(state.songResults) { song ->
                    ResultRow(song.title.orEmpty()) { viewModel.dispatch(LibrarySearchScreenEvent.OnSongClicked(song)) }
                }
                // Reaching the end of a shown list asks for more of the same search.
                if (state.songResults.isNotEmpty()) item {
                    LaunchedEffect(state.songResults.size) {
                        viewModel.dispatch(LibrarySearchScreenEvent.OnSearchLibrary(query.value, increment = true))
                    }
                }
            }
        }
    }
}
