/*
 * Builds the library screen in two layers. LibraryScreen reads the view model's uiState and wraps
 * the view model in callbacks. LibraryScreenContent owns the screen-local UI state and side
 * effects, then hands the layout to LibraryScreenBody. Each of the two sheets pairs a boolean flag
 * with a ModalBottomSheetState. Two LaunchedEffects per sheet, one keyed on the flag and one on
 * the sheet's isVisible, receive both objects. Further effects react to a list-state condition,
 * the song flow, deleted songs and snackbar messages, and three of them receive onItemClick.
 */
package com.calvazo.android.ui.screens.home.library

import X0.V3_2
import X0.s0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import common.FilterSelection
import common.ListStateCondition
import app.common.d0_2
import filter.FilterBottomSheet
import libraryui.HideActionSheetEffect
import libraryui.HideFilterSheetEffect
import libraryui.LibraryTopBar
import libraryui.ShowActionSheetEffect
import libraryui.ShowFilterSheetEffect
import libraryui.SnackbarFlowEffect
import libraryui.ViewModelEventHandler
import libraryui.ViewModelFlagProvider
import shared.LibrarySnackbarHost
import sheets.SheetDismissAction
import theme.LocalAppColors
import z0.s_2

/**
 * Takes state and callbacks instead of the view model. isLikedSongsSelected defaults to false, so
 * callers may omit it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreenContent(
    state: LibraryScreenState,
    onItemClick: (String) -> Unit,
    songFlow: pf.j_2,
    onLikedPlaylistClicked: () -> Unit,
    onPlaylistsClicked: () -> Unit,
    onUpgradeClicked: () -> Unit,
    onReusePromptClicked: (String) -> Unit,
    navigateToRemix: (String, String) -> Unit,
    navigateToAssetEdit: (String) -> Unit,
    onSearchClicked: () -> Unit,
    isLikedSongsSelected: () -> Boolean = { false }
) {
    val scrollBehavior = V3_2.b()
    val listState = s_2.a()
    // The action sheet skips the partially expanded state while the filter sheet does not, so only
    // the filter sheet can rest half-open.
    val actionSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val filterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val snackbarState = remember { SnackbarHostState() }
    // Both flags start false and are remembered, so no sheet appears on first composition and the
    // flags survive recomposition.
    val showActionSheet = remember { mutableStateOf(false) }
    val showFilterSheet = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(showActionSheet.value, block = ShowActionSheetEffect(actionSheetState, showActionSheet))
    // Keyed on isVisible, so this reruns whenever the sheet appears or disappears, including by
    // user gesture. It also receives the flag.
    LaunchedEffect(actionSheetState.isVisible, block = HideActionSheetEffect(actionSheetState, showActionSheet))
    // Wrapping derivedStateOf in remember keeps one derived object across recompositions. Readers
    // then react only when the derived value itself changes.
    val listCondition = remember { derivedStateOf(ListStateCondition(listState, 6)) }
    LaunchedEffect(showFilterSheet.value, block = ShowFilterSheetEffect(filterSheetState, showFilterSheet))
    LaunchedEffect(filterSheetState.isVisible, block = HideFilterSheetEffect(filterSheetState, showFilterSheet))
    // Restarts each time the derived condition changes value, cancelling the previous run.
    LaunchedEffect(listCondition.value, block = ListScrollEffect(state, onItemClick, listCondition))
    // Keyed on Unit, so it starts once when this composable enters the composition and is
    // cancelled only when it leaves.
    LaunchedEffect(Unit, block = SnackbarFlowEffect(songFlow, snackbarState))
    // stringResource is composable and cannot be called inside an effect block, so the texts are
    // resolved here and passed in as plain strings.
    val deletedSongText = stringResource(2131887128)
    val deletedSongActionText = stringResource(2131887214)
    // Reruns only when deletedSong changes. The same value arriving twice in a row does not
    // trigger it again.
    LaunchedEffect(
        state.deletedSong,
        block = DeletedSongEffect(state, snackbarState, deletedSongText, deletedSongActionText, onItemClick)
    )
    // Like the effect above, this restarts only on a changed snackBarMessage value.
    LaunchedEffect(state.snackBarMessage, block = SnackbarMessageEffect(state, snackbarState, onItemClick))
    val defaultFilter = stringResource(2131886131)
    val secondFilterOption = stringResource(2131886984)
    val thirdFilterOption = stringResource(2131886995)
    val fourthFilterOption = stringResource(2131886625)
    // Starts at the default label. The body shows the empty views only while this value equals
    // defaultFilter.
    val selectedFilter = remember { mutableStateOf(defaultFilter) }
    val colors = LocalAppColors.current
    // The same scrollBehavior goes both to nestedScroll and to LibraryTopBar.
    Scaffold(
        modifier = Modifier.background(colors.background)
            .fillMaxSize()
            .nestedScroll(scrollBehavior.f as s0_2),
        topBar = { LibraryTopBar(scrollBehavior, onSearchClicked) },
        snackbarHost = { LibrarySnackbarHost(snackbarState, isLikedSongsSelected) }
    ) { innerPadding ->
        LibraryScreenBody(
            innerPadding,
            state,
            defaultFilter,
            onItemClick,
            isLikedSongsSelected,
            selectedFilter,
            listState,
            onLikedPlaylistClicked,
            onPlaylistsClicked,
            onUpgradeClicked,
            showFilterSheet,
            showActionSheet,
            navigateToRemix,
            onReusePromptClicked,
            scope,
            snackbarState,
            actionSheetState,
            navigateToAssetEdit
        )
    }
    // The filter sheet is composed only while the flag is true. Its options keep this order, with
    // the default label first.
    if (showFilterSheet.value) {
        val filterSheetTitle = stringResource(2131886524)
        val filterOptions = listOf(defaultFilter, secondFilterOption, thirdFilterOption, fourthFilterOption)
        val currentFilter = selectedFilter.value
        // selectedFilter is not a key because it is a remembered MutableState whose object stays
        // the same; only its value changes.
        val onFilterSelected = remember(defaultFilter, onItemClick, secondFilterOption, thirdFilterOption, fourthFilterOption) {
            FilterSelection(
                defaultFilter,
                onItemClick,
                secondFilterOption,
                thirdFilterOption,
                fourthFilterOption,
                selectedFilter,
                4
            )
        }
        // Rebuilt only when the scope or the sheet state instance changes.
        val onFilterSheetDismiss = remember(scope, filterSheetState) { SheetDismissAction(scope, filterSheetState, 3) }
        FilterBottomSheet(
            filterSheetState,
            filterSheetTitle,
            filterOptions,
            currentFilter,
            onOptionSelected = onFilterSelected,
            onDismissRequest = onFilterSheetDismiss
        )
    }
}

/**
 * Gets the view model from hiltViewModel unless one is passed in.
 */
@Composable
fun LibraryScreen(
    viewModel: LibraryViewModel = hiltViewModel(),
    onLikedPlaylistClicked: () -> Unit,
    onPlaylistsClicked: () -> Unit,
    onUpgradeClicked: () -> Unit,
    onReusePromptClicked: (String) -> Unit,
    navigateToAssetEdit: (String) -> Unit,
    navigateToRemix: (String, String) -> Unit,
    onSearchClicked: () -> Unit
) {
    val state = d0_2.o(viewModel.uiState).value
    // Keyed on viewModel, so these callbacks keep their identity across recompositions. This stops
    // the remember calls keyed on onItemClick downstream, RefreshAction and FilterSelection, from
    // rebuilding.
    val onItemClick = remember(viewModel) { ViewModelEventHandler(viewModel, 0) }
    val isLikedSongsSelected = remember(viewModel) { ViewModelFlagProvider(viewModel, 0) }
    LibraryScreenContent(
        state,
        onItemClick,
        viewModel.songFlow,
        onLikedPlaylistClicked,
        onPlaylistsClicked,
        onUpgradeClicked,
        onReusePromptClicked,
        navigateToRemix,
        navigateToAssetEdit,
        onSearchClicked,
        isLikedSongsSelected
    )
}
