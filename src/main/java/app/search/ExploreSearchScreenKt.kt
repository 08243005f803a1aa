/*
 * Renders the explore search screen: a search box, a row of category chips and an animated results
 * pane, all driven by the view model's state flow. Text typed in the box stays local until the
 * user submits it, when it is pushed to the view model as the query; a changed query then scrolls
 * every category list back to the top. Each category keeps its own list state, which both paging
 * and the results pane look up by the selected category. A song's overflow action opens a bottom
 * sheet whose visibility is mirrored in a local flag, and deletions and view-model messages
 * surface through one snackbar host.
 */
package app.search

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.songlist.SongListData as Song
import searchstate.SearchCategory
import searchstate.LoadingState as SearchLoadingState
import app.ui.components.AppIconButton
import app.ui.components.LoadMoreEffect
import app.ui.components.SearchTextField
import app.ui.components.SelectableChip
import app.ui.components.bottomBarInsets
import theme.LocalAppColors
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import androidx.hilt.navigation.compose.hiltViewModel
import com.calvazo.android.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExploreSearchScreen(
    viewModel: ExploreSearchViewModel = hiltViewModel(),
    onUserClicked: (userId: String) -> Unit,
    onUpgradeClicked: () -> Unit,
    onPlaylistClicked: (String) -> Unit,
    onReusePromptClicked: (String) -> Unit,
    navigateToAssetEdit: (aid: String) -> Unit,
    navigateToRemix: (id: String, complex: String) -> Unit,
    onBackPressed: () -> Unit,
    ){

    val state by viewModel.state.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // Holds the text being edited; it starts from the view model's query but is only written back
    // through onSearch, so typing alone triggers no search.
    val searchFieldQuery = remember { mutableStateOf(state.query) }

    // One list state per category so each tab keeps its own scroll position
    val songsListState = rememberLazyListState()
    val usersListState = rememberLazyListState()
    val playlistsListState = rememberLazyListState()
    // Wrapped once so the same holder, and thus the same three scroll positions, survives
    // recompositions.
    val listStates = remember { SearchListStates(songsListState, usersListState, playlistsListState) }

    // Paging follows whichever tab is selected: the effect is handed that tab's list state and
    // asks the view model for the next page.
    LoadMoreEffect(listStates.forCategory(state.selectedCategory)) {
        viewModel.loadNextPage()
    }

    // Starts equal to the current query so the effect below does nothing on first composition; it
    // scrolls only when the query actually changes, for example from "jazz" to "rock".
    val lastQuery=remember { mutableStateOf(state.query) }
    LaunchedEffect(state.query) {
        if (lastQuery.value != state.query) {
            lastQuery.value = state.query
            // All three lists reset, not just the visible one, because every category's results
            // now belong to the new query.
            listStates.scrollAllToTop()
        }
    }

    // Single flag for whether the song actions sheet is shown; the two effects below keep it and
    // the sheet state in step.
    val showSongActions = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Animates the sheet open or closed whenever the flag flips.
    LaunchedEffect(showSongActions.value, sheetState) {
        if (showSongActions.value) sheetState.show() else sheetState.hide()
    }
    // Catches dismissals the sheet performs itself, such as a swipe down, and clears the flag so
    // the sheet leaves composition.
    LaunchedEffect(sheetState.isVisible) {
        if (!sheetState.isVisible) showSongActions.value = false
    }

    val snackbarHostState = remember { SnackbarHostState() }
    // Strings are resolved here because showSnackbar runs inside a coroutine, where stringResource
    // cannot be called.
    val deletedMessage = stringResource(R.string.song_deleted)
    val undoLabel = stringResource(R.string.undo)
    // Restarts for each new deleted song, and a restart cancels a snackbar still showing for the
    // previous one; a null value shows nothing.
    LaunchedEffect(state.deletedSong) {
        val song = state.deletedSong ?: return@LaunchedEffect
        val result = snackbarHostState.showSnackbar(deletedMessage, actionLabel = undoLabel)
        if (result == SnackbarResult.ActionPerformed) {
            // The song captured when the snackbar appeared is the one restored, even if state has
            // moved on since.
            viewModel.restoreSong(song)
        }
    }
    LaunchedEffect(Unit) {
        // Messages are collected for as long as the screen stays composed; showSnackbar suspends,
        // so messages are shown one after another.
        viewModel.messages.collect { snackbarHostState.showSnackbar(it) }
    }

    val colors = LocalAppColors.current
    Scaffold(
        modifier = Modifier.background(colors.background).fillMaxSize(),
        topBar = {
            SearchBox(
                query = searchFieldQuery.value,
                onQueryChange = { searchFieldQuery.value = it },
                onBackClick = onBackPressed,
                onSearch = { viewModel.setQuery(it) },
                modifier = Modifier,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets.systemBars,
    ) { padding ->
        val categories = SearchCategory.entries.toImmutableList()
        Column(Modifier.padding(padding)) {
            // Selecting a chip only informs the view model; the results pane reacts to the new
            // selectedCategory.
            CategoryTabs(categories, state.selectedCategory, {
                viewModel.setCategory(it)
            })
            SearchResults(
                categories = categories,
                state = state,
                onSongClicked = { viewModel.playSong(it) },
                onSongMoreClicked = {
                    viewModel.selectSong(it)
                    showSongActions.value = true
                },
                onUserClicked = onUserClicked,
                onPlaylistClicked = onPlaylistClicked,
                modifier = Modifier.weight(1f),
                listStates = listStates,
            )
        }
        // The sheet is composed only while the flag is set, so clearing the flag removes it from
        // composition.
        if (showSongActions.value) {
            SongActionsSheet(
                viewModel = viewModel,
                sheetState = sheetState,
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // Cleared only after the hide animation completes, so the sheet is not
                        // removed mid-animation.
                        showSongActions.value = false
                    }
                },
                onRemix = navigateToRemix,
                onReusePrompt = onReusePromptClicked,
                onEdit = navigateToAssetEdit,
                onUpgrade = onUpgradeClicked,
            )
        }
    }
}

/**
 * Draws one chip per category in the given order, each weighted equally so the row splits its
 * width evenly.
 */
@Composable
fun CategoryTabs(
    categories: ImmutableList<SearchCategory>,
    selected: SearchCategory,
    onSelect: (SearchCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        categories.forEach {
            // Keyed by category so each chip keeps its own composition state if the list order
            // changes.
            key(it) {
                // The when must cover every SearchCategory entry, so a new category needs a label
                // branch here.
                val text=when(it){
                    SearchCategory.Songs -> stringResource(2131887142)
                    SearchCategory.Artists -> stringResource(2131886343)
                    SearchCategory.Playlists -> stringResource(2131886959)
                }
                SelectableChip(text, Modifier.weight(1f), selected == it, { onSelect(it) })
            }
        }

    }
}

/**
 * Back button plus search field; onQueryChange reports each keystroke, while onSearch fires only
 * on the keyboard's search action.
 */
@Composable
fun SearchBox(
    query: String,
    onQueryChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onSearch: (String) -> Unit,
    modifier: Modifier,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIconButton(
            icon = 2131230844,
            contentDescription = stringResource(2131886169),
            onClick = { onBackClick() },
        )
        // On submit, the current text is passed up and focus is cleared, which dismisses the
        // keyboard.
        SearchTextField(
            value = query,
            onValueChange = onQueryChange,
            onSearch = {
                onSearch(query)
                focusManager.clearFocus()
            },
            modifier = Modifier.weight(1f).focusRequester(focusRequester),
        )
        // Focus the search field as soon as the screen opens
        LaunchedEffect(focusRequester) {
            // The requester is remembered, so this key never changes and focus is requested once
            // per entry into composition.
            focusRequester.requestFocus()
        }
    }
}

/**
 * Shows the selected category's results with a horizontal slide between tabs; each list gets its
 * own scroll state and a flag saying whether its next page is loading.
 */
@Composable
fun SearchResults(
    categories: ImmutableList<SearchCategory>,
    state: ExploreSearchScreenState,
    onSongClicked: (Song) -> Unit,
    onSongMoreClicked: (Song) -> Unit,
    onUserClicked: (String) -> Unit,
    onPlaylistClicked: (String) -> Unit,
    modifier: Modifier,
    listStates: SearchListStates,
){
    val songs = state.songResults.results
    val users = state.userResults.results
    val playlists = state.playlistResults.results
    // The animated target carries both the category and whether its next page is loading. Only a
    // change of category slides the content; a loading change updates the same content in place.
    val page = SearchPage(
        state.selectedCategory,
        state.getLoadingStateForCategory(state.selectedCategory) == SearchLoadingState.LoadingPage,
    )
    // Position of each category, used to pick the slide direction
    val pageIndex = remember {
        // Maps each category to its position, for example Songs to 0, Artists to 1 and Playlists
        // to 2 if the entries are declared in that order; it is remembered without keys, so it
        // keeps the categories of the first composition.
        categories.withIndex().associate { it.value to it.index }.toMap()
    }
    // Union takes the larger inset on each side, so the bottom padding clears whichever is taller,
    // the keyboard or the bottom bar.
    val contentInsets = WindowInsets.ime.union(bottomBarInsets())
    AnimatedContent(
        targetState = page,
        modifier = modifier,
        contentKey = { it.category },
        transitionSpec = {
            val forward = (pageIndex[targetState.category] ?: 0) >= (pageIndex[initialState.category] ?: 0)
            if (forward) {
                // Moving to a later or same-index tab: new content enters from the right while the
                // old leaves to the left. From index 0 to 2 forward is true; from 2 to 1 it is
                // false and the next branch mirrors the directions. A category missing from the
                // map counts as index 0.
                slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
            } else {
                slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
            }
        },
    ) { target ->
        val contentPadding = contentInsets.asPaddingValues()
        // Read from target rather than state so an outgoing page keeps its own list state while it
        // slides away.
        val listState = listStates.forCategory(target.category)
        // target.isLoading lets each list show its paging indicator; because contentKey ignores
        // it, a loading change recomposes the current page without sliding.
        when (target.category) {
            SearchCategory.Songs -> SongResultsList(
                songs, listState, target.isLoading, contentPadding, onSongClicked, onSongMoreClicked
            )
            SearchCategory.Artists -> UserResultsList(
                users, listState, target.isLoading, contentPadding, onUserClicked
            )
            SearchCategory.Playlists -> PlaylistResultsList(
                playlists, listState, target.isLoading, contentPadding, onPlaylistClicked
            )
        }
    }
}
