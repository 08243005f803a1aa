/*
 * Builds the library search screen and owns the state its parts share: the query text, the list
 * scroll position, the bottom-sheet flag and the snackbar host. The view model's state drives the
 * content, while its one-off effects and deletions are turned into snackbars here. Scrolling to
 * the end asks the view model for more results for the current query. User actions from the list
 * reach the view model and the navigation lambdas through a LibrarySearchActions built on each
 * recomposition.
 */
package com.calvazo.android.ui.screens.home.library.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.calvazo.android.ui.screens.create.CreatePromptForm
import identifiers.Id
import app.audio.create.CreateTask
import com.calvazo.android.R
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibrarySearchScreen(
    viewModel: LibrarySearchViewModel = hiltViewModel(),
    onUpgradeClicked: () -> Unit,
    onReusePromptClicked: (CreatePromptForm) -> Unit,
    navigateToAssetEdit: (Id) -> Unit,
    navigateToRemix: (Id, CreateTask) -> Unit,
    onBackPressed: () -> Unit
) {
    val uiState = viewModel.state.collectAsState().value
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val queryState = remember { mutableStateOf("") }
    val listState = rememberLazyListState()

    // True once the last item of the result list is visible
    val shouldLoadMore = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // An empty or unmeasured list has no visible items, so nothing is loaded.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            // With 20 items the last index is 19, so this becomes true once item 19 is on screen.
            lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }
    // Keyed on the boolean, so a load is requested only when it turns from false to true. Staying
    // at the bottom does not request again until new items push the end out of view.
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) {
            viewModel.dispatch(LibrarySearchScreenEvent.OnLoadMore(queryState.value))
        }
    }

    val showBottomSheetState = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showBottomSheet = showBottomSheetState.value
    // Setting the flag true opens the sheet fully, because the partial state is skipped.
    LaunchedEffect(showBottomSheet) {
        if (showBottomSheet) {
            sheetState.show()
        }
    }
    // Clears the flag whenever the sheet ends up hidden, whether by a swipe or by the actions'
    // hide(), so the next true can reopen it.
    LaunchedEffect(sheetState.isVisible) {
        if (!sheetState.isVisible) {
            showBottomSheetState.value = false
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val songDeletedMessage = stringResource(R.string.song_deleted)
    val undoLabel = stringResource(R.string.undo)

    // Offers to undo the last deletion through the snackbar
    LaunchedEffect(uiState.deletedSong) {
        // A new deletedSong cancels this effect's previous run and its pending snackbar. Message
        // and label fill the constructor's undoTitle and undoMessage slots, which end up as the
        // snackbar text and action label.
        UndoDeletedSongEffect(
            snackbarHostState,
            songDeletedMessage,
            undoLabel,
            viewModel
        ).invoke(uiState)
    }
    LaunchedEffect(Unit) {
        // Runs for the screen's lifetime. Each snackbar suspends this loop until it closes, so
        // effects are shown one at a time.
        viewModel.effects.collect { effect ->
            if (effect is LibrarySearchScreenEffect.ShowSnackbar) {
                snackbarHostState.showSnackbar(effect.message)
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxSize(),
        topBar = {
            LibrarySearchBarContent(
                onBackClicked = onBackPressed,
                viewModel = viewModel,
                focusManager = focusManager,
                focusRequester = focusRequester,
                queryState = queryState
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }
    ) { paddingValues ->
        LibrarySearchContent(
            paddingValues = paddingValues,
            listState = listState,
            state = uiState,
            showBottomSheetState = showBottomSheetState,
            sheetState = sheetState,
            onUpgradeClicked = onUpgradeClicked,
            actions = LibrarySearchActions(
                coroutineScope,
                navigateToRemix,
                sheetState,
                showBottomSheetState,
                onReusePromptClicked,
                snackbarHostState,
                onUpgradeClicked,
                viewModel,
                navigateToAssetEdit
            )
        )
    }
}
