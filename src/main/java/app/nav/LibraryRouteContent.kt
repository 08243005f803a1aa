package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import app.home.MainNavHostContent
import app.library.LibraryTab
import app.songdetails.ModalBottomSheetContent
import app.songlist.SongListData
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.components.LoadMoreEffect
import com.calvazo.android.R
import com.calvazo.android.ui.screens.home.library.LibraryScreenActions
import com.calvazo.android.ui.screens.home.library.LibraryScreenEvent
import com.calvazo.android.ui.screens.home.library.LibraryViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import loading.LoadingIndicator
import songactions.SongActionsSheet

/**
 * Content of the home tabs' library destination (LibraryScreenDestination; kind 4 of the first
 * commit's app.search.ScreenContentLambda). The first commit's LibraryScreen stays pending, so the
 * tab shows the library view model's songs here: a tap plays the song, the end of the list loads
 * the next page, pulling down refreshes, and the filter chips pick all, liked, private or public
 * songs. A song's "more" opens its actions through the first commit's LibraryScreenActions:
 * cover/extend open create for it, reuse prompt and upgrade go to [onReusePrompt] and [onUpgrade],
 * a deletion reaches the view model (its snackbar's undo restores the song), and "edit details"
 * opens the song details sheet (app/songdetails/ModalBottomSheetContent; posting mode for a
 * private song).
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
        var selectedFilter by rememberSaveable { mutableStateOf(LibraryFilter.All) }
        var actionsSong by remember { mutableStateOf<SongListData?>(null) }
        var detailsSong by remember { mutableStateOf<SongListData?>(null) }
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        LoadMoreEffect(listState) { viewModel.dispatch(LibraryScreenEvent.OnFetchNextPage) }
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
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
                            item {
                                Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                                    LibraryFilter.entries.forEach { filter ->
                                        FilterChip(
                                            selected = selectedFilter == filter,
                                            onClick = {
                                                selectedFilter = filter
                                                viewModel.dispatch(filter.event)
                                            },
                                            label = { Text(stringResource(filter.label)) },
                                        )
                                    }
                                }
                            }
                            // The first commit's list (ScreenContentLambda kind 5): on My songs, a
                            // placeholder row for each song still generating comes before the songs.
                            if (state.viewingContent == LibraryTab.MySongs) {
                                items(state.numberOfGeneratingSongs) {
                                    ListItem(
                                        headlineContent = { Text(stringResource(R.string.generating)) },
                                        leadingContent = { LoadingIndicator(Modifier.size(24.dp)) },
                                    )
                                }
                            }
                            items(state.mySongsList, key = { it.id.value }) { song ->
                                ListItem(
                                    headlineContent = { Text(song.title.orEmpty()) },
                                    supportingContent = song.artistName?.let { { Text(it) } },
                                    trailingContent = {
                                        IconButton(onClick = {
                                            viewModel.dispatch(LibraryScreenEvent.OnSongOverflowOpened(song.id))
                                            actionsSong = song
                                        }) {
                                            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.library_song_more))
                                        }
                                    },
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
        // The first commit's library effects: a deleted song offers its undo in the snackbar, and
        // the view model's messages are shown once, then cleared.
        val songDeletedMessage = stringResource(R.string.song_deleted)
        val undoLabel = stringResource(R.string.undo)
        LaunchedEffect(state.deletedSong) {
            val deleted = state.deletedSong ?: return@LaunchedEffect
            if (snackbarHostState.showSnackbar(songDeletedMessage, undoLabel) == SnackbarResult.ActionPerformed) {
                viewModel.dispatch(LibraryScreenEvent.OnSongUndoDeleted(deleted))
            }
        }
        LaunchedEffect(state.snackBarMessage) {
            if (state.snackBarMessage.isNotEmpty()) {
                snackbarHostState.showSnackbar(state.snackBarMessage)
                viewModel.dispatch(LibraryScreenEvent.OnResetSnackBar)
            }
        }
        actionsSong?.let { song ->
            // The first commit's LibraryScreenActions: a choice hides the sheet (onRefresh), a
            // deletion reaches the view model, edit opens the song details sheet.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val actions = remember(song, sheetState) {
                LibraryScreenActions(
                    onUpgrade,
                    { form -> onReusePrompt(Json.encodeToString(form)) },
                    viewModel::dispatch,
                    { detailsSong = song },
                    { songId, task -> MainNavHostContent.navigateToCreate(navController, songId.value, task) },
                    sheetState,
                    snackbarHostState,
                    scope,
                )
            }
            LaunchedEffect(sheetState) {
                // Closed once it has been shown and is hidden again (a choice or a swipe).
                snapshotFlow { sheetState.isVisible }.dropWhile { !it }.first { !it }
                actionsSong = null
            }
            ModalBottomSheet(onDismissRequest = { actionsSong = null }, sheetState = sheetState) {
                SongActionsSheet(song, false, state.isShowShareVideoGateEnabled, actions)
            }
        }
        detailsSong?.let { song ->
            // A private song opens in posting mode (its Post publishes it); the list reloads
            // afterwards so it shows what was saved.
            SongDetailsSheet(song.id.value, isEditMode = song.isPublic) {
                detailsSong = null
                viewModel.dispatch(LibraryScreenEvent.OnRefreshSongList)
            }
        }
    }
}

/** The library's filters, each the view model's event for it. */
private enum class LibraryFilter(val label: Int, val event: LibraryScreenEvent) {
    All(R.string.library_filter_all, LibraryScreenEvent.OnAllFilterSelected),
    Liked(R.string.library_filter_liked, LibraryScreenEvent.OnLikedFilterSelected),
    Private(R.string.library_filter_private, LibraryScreenEvent.OnPrivateFilterSelected),
    Public(R.string.library_filter_public, LibraryScreenEvent.OnPublicFilterSelected),
}

/**
 * The song details editor in a sheet, as the first commit's ModalBottomSheetContent lays it out.
 * The screen hides the sheet itself when it
 * leaves, so [onClosed] follows the sheet's state as well as a dismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SongDetailsSheet(songId: String, isEditMode: Boolean, onClosed: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val height = LocalConfiguration.current.screenHeightDp * 0.9f
    LaunchedEffect(sheetState) {
        // Closed once it has been shown and is hidden again (the screen's back or save).
        snapshotFlow { sheetState.isVisible }.dropWhile { !it }.first { !it }
        onClosed()
    }
    ModalBottomSheet(onDismissRequest = onClosed, sheetState = sheetState) {
        val content = remember(songId, sheetState) { ModalBottomSheetContent(height, isEditMode, songId, scope, sheetState) }
        content(this)
    }
}
