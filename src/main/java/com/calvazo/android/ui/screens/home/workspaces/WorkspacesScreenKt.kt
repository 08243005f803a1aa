/*
 * Builds the workspaces screen in Jetpack Compose. WorkspacesScreen holds the sheet states and
 * visibility flags, picks the side-by-side WorkspacesLayout when the window is at least 600dp wide
 * and BottomSheetContent otherwise, and draws the projects, filters, player options and song
 * options sheets over either layout. Both layouts wrap WorkspacesScaffold, which stacks FilterBar,
 * SongsList and the bottom media player and sends user input to the view model as WorkspacesEvent
 * values. Most sheets close by hiding their SheetState in a coroutine and clearing their flag only
 * after the hide finishes. The handleStarterPrompt overloads hide a sheet, expand the create sheet
 * and pass a CreatePromptForm to CreateTextViewModel, while SongCard draws one clip and decides
 * whether remix is offered.
 */
package com.calvazo.android.ui.screens.home.workspaces

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.workspaces.ui.EventDispatchLambda
import app.mvi.TrackedEvent as MviEvent
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.create.text.CreateTextEvent
import com.calvazo.android.ui.screens.create.text.CreateTextScreen
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import components.BottomMediaPlayer
import components.ProjectsBottomSheet
import components.RefreshableContent
import components.SongCardContent
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mappers.toActionsModel
import options.SongOption
import options.SongOptionsBottomSheet
import androidx.hilt.navigation.compose.hiltViewModel
import prompts.StarterPromptKind
import rules.canBeRemixedBy
import sheet.CollapsibleSheetScaffold
import sheet.CollapsibleSheetState
import sheet.CollapsibleSheetValue
import sheet.SongActionsSheet
import songactions.SongActionsSheet as SharedSongActionsSheet
import sheet.rememberCollapsibleSheetState
import songcard.SongCardViewModel
import theme.LocalAppColors

/**
 * Workspaces screen composable: picks the wide or compact layout and shows the
 * projects, filters and song option sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkspacesScreen(
    viewModel: WorkspacesViewModel = hiltViewModel(),
    form: CreatePromptForm?,
    onUpgradeClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onBottomMediaPlayerClicked: () -> Unit,
) {
    // Obtained once here and passed to both layouts and to every handleStarterPrompt call, so the
    // create form and the sheets all act on the same instance.
    val createTextViewModel: CreateTextViewModel = hiltViewModel()
    // Reading .value during composition makes this function recompose on every state emission; the
    // lambdas below capture this snapshot.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val snackbarHostState = remember { SnackbarHostState() }
    // Projects and song options use skipPartiallyExpanded = true and open straight to full height,
    // while filters and player options may rest half-open.
    val projectsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val filtersSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val playerOptionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val songOptionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val collapsibleSheetState = rememberCollapsibleSheetState()
    // A flag decides whether a sheet composable is in the tree at all, while its SheetState drives
    // the animation; clearing a flag before the hide finishes would remove the sheet before it
    // slides away.
    val showProjectsSheet = remember { mutableStateOf(false) }
    val showFiltersSheet = remember { mutableStateOf(false) }
    val showSongOptionsSheet = remember { mutableStateOf(false) }
    val showPlayerOptionsSheet = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    val songOptionsVisible = showSongOptionsSheet.value
    // Keyed on the flag, so the effect restarts on each change but only calls show() when the flag
    // has become true; closing is left to the hide-then-clear paths.
    LaunchedEffect(songOptionsVisible) {
        if (showSongOptionsSheet.value) songOptionsSheetState.show()
    }
    val playerOptionsVisible = showPlayerOptionsSheet.value
    LaunchedEffect(playerOptionsVisible) {
        if (showPlayerOptionsSheet.value) playerOptionsSheetState.show()
    }
    // The Unit key makes this run once when the screen enters composition, so a form passed in is
    // handed to the create view model once, not on every recomposition.
    LaunchedEffect(Unit) {
        if (form != null) {
            createTextViewModel.onEvent(CreateTextEvent.OnHandleStarterPrompt(form))
        }
    }
    LaunchedEffect(Unit) {
        viewModel.sendEvent(WorkspacesEvent.ScreenOpened)
        // This state is the snapshot from the first composition; if the list is empty at that
        // moment the create sheet opens expanded, and songs that arrive later do not re-run this
        // check.
        if (state.songsList.isEmpty()) collapsibleSheetState.expand()
    }
    // For each emission, the flag is set first so ProjectsBottomSheet is composed, then the sheet
    // animates in; collect keeps suspending for as long as the effect lives.
    LaunchedEffect(viewModel.showProjectsRequests) {
        viewModel.showProjectsRequests.collect {
            showProjectsSheet.value = true
            projectsSheetState.show()
        }
    }

    // The first commit's effect collector: a project created in the projects sheet closes it.
    LaunchedEffect(viewModel) { viewModel.effects.collect(WorkspacesEffectCollector(projectsSheetState, showProjectsSheet)) }

    // Derived from the draggable state's current value, so it changes once the sheet settles;
    // while expanded, system back collapses the create sheet instead of leaving the screen.
    val isSheetExpanded =
        collapsibleSheetState.draggableState.currentValue == CollapsibleSheetValue.Expanded
    BackHandler(enabled = isSheetExpanded) {
        scope.launch { collapsibleSheetState.collapse() }
    }

    // A 411dp-wide phone in portrait gets BottomSheetContent, and an 800dp tablet gets
    // WorkspacesLayout.
    if (currentWindowAdaptiveInfo().windowSizeClass.minWidthDp >= 600) {
        // Positional arguments must follow WorkspacesLayout's parameter order; the three Boolean
        // setters let that layout open the projects, filters and song options sheets.
        WorkspacesLayout(
            viewModel,
            createTextViewModel,
            collapsibleSheetState,
            snackbarHostState,
            onUpgradeClicked,
            onBackClicked,
            projectsSheetState,
            { showProjectsSheet.value = it },
            onSearchClicked,
            { showFiltersSheet.value = it },
            { showSongOptionsSheet.value = it },
            onBottomMediaPlayerClicked,
            { showPlayerOptionsSheet.value = true },
        )
    } else {
        // Also positional, in BottomSheetContent's own order, which differs from
        // WorkspacesLayout's; here the callbacks only ever set flags to true.
        BottomSheetContent(
            viewModel,
            createTextViewModel,
            snackbarHostState,
            projectsSheetState,
            onBackClicked,
            { showProjectsSheet.value = true },
            onSearchClicked,
            { showFiltersSheet.value = true },
            { showSongOptionsSheet.value = true },
            onBottomMediaPlayerClicked,
            collapsibleSheetState,
            onUpgradeClicked,
            { showPlayerOptionsSheet.value = true },
        )
    }

    if (showProjectsSheet.value) {
        // Selection, search text and load-more go to the view model as events, while the list, the
        // selected id and both loading flags come from the current state.
        ProjectsBottomSheet(
            state.projects,
            { project -> viewModel.sendEvent(WorkspacesEvent.ProjectSelected(project)) },
            state.selectedProject?.id,
            { query -> viewModel.sendEvent(WorkspacesEvent.ProjectsQueryChanged(query)) },
            { viewModel.sendEvent(WorkspacesEvent.LoadMoreProjects) },
            state.projectsLoading,
            state.loadingMoreProjects,
            {
                // Hide is awaited before the flag is cleared; invokeOnCompletion also runs if the
                // coroutine is cancelled, so the flag is cleared either way.
                scope.launch { projectsSheetState.hide() }.invokeOnCompletion {
                    showProjectsSheet.value = false
                }
            },
            projectsSheetState,
            // The first commit's create-project callback (its Exit effect closes this sheet).
            EventDispatchLambda(viewModel, 0),
        )
    }

    if (showFiltersSheet.value) {
        // Toggling or clearing filters goes straight to the view model, and dismissal follows the
        // same hide-then-clear order as the projects sheet.
        FiltersBottomSheet(
            state.filters,
            { filter -> viewModel.sendEvent(WorkspacesEvent.FilterToggled(filter)) },
            { viewModel.sendEvent(WorkspacesEvent.ClearFilters) },
            {
                scope.launch { filtersSheetState.hide() }.invokeOnCompletion {
                    showFiltersSheet.value = false
                }
            },
            filtersSheetState,
        )
    }

    // The playing clip is matched by id against viewModel.state.value and the media player state
    // read directly, not against the collected snapshot.
    if (showPlayerOptionsSheet.value) {
        // The clip that is currently loaded in the media player, if it is part of the list.
        val playingClip = viewModel.state.value.songsList.firstOrNull { clip ->
            clip.id == viewModel.mediaPlayer.state.value.currentClip?.id
        }
        // When the playing clip is not in songsList, the flag stays set and no sheet is composed.
        if (playingClip != null) {
            // Dismissal clears the flag at once; choosing a prompt kind goes through
            // handleStarterPrompt, which hides playerOptionsSheetState, clears the flag and
            // expands the create sheet.
            SongActionsSheet(
                playingClip,
                { showPlayerOptionsSheet.value = false },
                { kind ->
                    handleStarterPrompt(
                        scope,
                        createTextViewModel,
                        playerOptionsSheetState,
                        collapsibleSheetState,
                        showPlayerOptionsSheet,
                        playingClip.id.value,
                        kind,
                    )
                },
            )
        }
    }

    if (showSongOptionsSheet.value) {
        // The song is looked up by state.songIdToOperate; if no song matches, or toActionsModel
        // returns null, nothing is composed while the flag stays true.
        val songToOperate = state.songsList.firstOrNull { clip -> clip.id == state.songIdToOperate }
        if (songToOperate != null) {
            val actionsModel = songToOperate.toActionsModel()
            if (actionsModel != null) {
                SongOptionsBottomSheet(
                    actionsModel,
                    false,
                    false,
                    { option ->
                        scope.launch { songOptionsSheetState.hide() }.invokeOnCompletion {
                            showSongOptionsSheet.value = false
                        }
                        // UseAsPrompt sends the song to the create form, Upgrade leaves through
                        // the callback, and every other option goes to onSongOption together with
                        // the snackbar host state.
                        when (option) {
                            is SongOption.UseAsPrompt -> handleStarterPrompt(
                                scope,
                                createTextViewModel,
                                playerOptionsSheetState,
                                collapsibleSheetState,
                                showPlayerOptionsSheet,
                                songToOperate.id.value,
                                option.kind,
                            )
                            SongOption.Upgrade -> onUpgradeClicked()
                            else -> viewModel.onSongOption(option, snackbarHostState)
                        }
                    },
                    sheetState = songOptionsSheetState,
                ) {
                    // The song's shared actions through the first commit's WorkspacesScreenActions.
                    viewModel.songsData[songToOperate.id]?.let { song ->
                        SharedSongActionsSheet(song, false, false, WorkspacesScreenActions(scope, song, songOptionsSheetState, showSongOptionsSheet, createTextViewModel, playerOptionsSheetState, collapsibleSheetState, showPlayerOptionsSheet, onUpgradeClicked, viewModel::onEvent, snackbarHostState))
                    }
                }
            }
        }
    }
}


/**
 * Composable that displays the scaffold with the top bar and song list.
 */
@Composable
fun WorkspacesScaffold(
    state: WorkspacesScreenState,
    sendEvent: (MviEvent) -> Unit,
    snackbarHostState: SnackbarHostState,
    onBackClick: () -> Unit,
    onProjectClick: () -> Unit,
    onSearchClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSongOverflowClick: () -> Unit,
    onUpgradeClick: () -> Unit,
    onBottomMediaPlayerClick: () -> Unit,
    onPlayerMenuClick: () -> Unit,
    onPlayerOptionsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Created here rather than inside SongsList so the scroll flag below can be derived from the
    // same list state.
    val lazyListState = rememberLazyListState()
    // derivedStateOf only reports a change when the Boolean flips, so scrolling from item 3 to
    // item 7 sends nothing, while returning to item 0 makes it false.
    val isScrolled by remember { derivedStateOf { lazyListState.firstVisibleItemIndex > 0 } }
    // Keyed on isScrolled, the effect also runs on first composition, so ListScrolled(false) is
    // sent once when the scaffold appears.
    LaunchedEffect(isScrolled) {
        sendEvent(WorkspacesEvent.ListScrolled(isScrolled))
    }
    val contentColor = LocalAppColors.current.textPrimary
    // The safeDrawing insets arrive as contentPadding, which only the song list applies; the
    // filter bar and media player are laid out without it.
    Scaffold(
        modifier = modifier,
        topBar = { WorkspacesTopBar(state, onProjectClick, onBackClick, onSearchClick) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentColor = contentColor,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { contentPadding ->
        Column(modifier = Modifier.fillMaxSize()) {
            FilterBar(state, sendEvent, onFilterClick)
            // weight(1f) gives the list all the height left after the filter bar and the media
            // player have been measured.
            Box(modifier = Modifier.weight(1f)) {
                SongsList(state, sendEvent, onSongOverflowClick, onUpgradeClick, lazyListState, contentPadding)
            }
            BottomMediaPlayer(
                onClick = onBottomMediaPlayerClick,
                onMenuClick = onPlayerMenuClick,
                onOptionsClick = onPlayerOptionsClick,
            )
        }
    }
}

/**
 * Horizontal row with the filter button and the active filters.
 */
@Composable
fun FilterBar(
    viewState: WorkspacesScreenState,
    sendEvent: (MviEvent) -> Unit,
    onFilterClick: () -> Unit,
) {
    // The filter button is always the first item, and each active filter follows as a chip that
    // toggles itself through FilterToggled.
    LazyRow(
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item { FilterButton(onClick = onFilterClick) }
        items(viewState.filters) { filter ->
            FilterChipItem(filter = filter, onClick = { sendEvent(WorkspacesEvent.FilterToggled(filter)) })
        }
    }
}

/**
 * Compact layout: the workspace scaffold with the create form in a collapsible bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetContent(
    viewModel: WorkspacesViewModel,
    createTextViewModel: CreateTextViewModel,
    snackbarHostState: SnackbarHostState,
    projectsSheetState: SheetState,
    onBackClicked: () -> Unit,
    onShowProjects: () -> Unit,
    onSearchClicked: () -> Unit,
    onShowFilters: () -> Unit,
    onShowSongOptions: () -> Unit,
    onBottomMediaPlayerClicked: () -> Unit,
    collapsibleSheetState: CollapsibleSheetState,
    onUpgradeClicked: () -> Unit,
    onShowPlayerOptions: () -> Unit,
) {
    // Collected again here as a State and read through .value, so the lambdas below see the latest
    // value when they run.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // The first lambda is the sheet header and the second its body; the trailing lambda is the
    // workspace content behind the sheet.
    CollapsibleSheetScaffold(
        Modifier.fillMaxSize(),
        collapsibleSheetState,
        Color.Transparent,
        null,
        {
            // Tapping the header expands the collapsed create sheet.
            CreateSheetHeader(createTextViewModel) {
                scope.launch { collapsibleSheetState.expand() }
            }
        },
        {
            // After a song is created the sheet collapses and RefreshSongs is sent so the list
            // reloads; the selected project is read from the latest state.
            CreateTextScreen(
                createTextViewModel,
                Modifier.fillMaxSize(),
                null,
                onUpgradeClicked = onUpgradeClicked,
                onSongCreated = {
                    scope.launch { collapsibleSheetState.collapse() }
                    viewModel.sendEvent(WorkspacesEvent.RefreshSongs)
                },
                selectedProject = state.value.selectedProject,
                isInWorkspace = true,
            )
        },
    ) {
        // onProjectClick starts show() and sets the flag in the same click, so the sheet
        // composable appears on the next recomposition.
        WorkspacesScaffold(
            state = state.value,
            sendEvent = viewModel::sendEvent,
            snackbarHostState = snackbarHostState,
            onBackClick = onBackClicked,
            onProjectClick = {
                scope.launch { projectsSheetState.show() }
                onShowProjects()
            },
            onSearchClick = onSearchClicked,
            onFilterClick = onShowFilters,
            onSongOverflowClick = onShowSongOptions,
            onUpgradeClick = onUpgradeClicked,
            onBottomMediaPlayerClick = onBottomMediaPlayerClicked,
            onPlayerMenuClick = {
                viewModel.sendEvent(WorkspacesEvent.PlayingSongOptionsClicked)
                onShowSongOptions()
            },
            onPlayerOptionsClick = onShowPlayerOptions,
        )
    }
}

/**
 * Song list with pull-to-refresh.
 */
@Composable
fun SongsList(
    viewState: WorkspacesScreenState,
    sendEvent: (MviEvent) -> Unit,
    onOverflowClick: () -> Unit,
    onUpgradeClick: () -> Unit,
    lazyListState: LazyListState,
    contentPadding: PaddingValues,
) {
    // The refresh indicator follows isRefreshingSongs, and a pull sends RefreshSongs.
    RefreshableContent(
        viewState.isRefreshingSongs,
        { sendEvent(WorkspacesEvent.RefreshSongs) },
        Modifier.fillMaxSize(),
        null,
        false,
    ) {
        // The scaffold padding is applied as list content padding, so it scrolls with the items
        // rather than clipping them.
        LazyColumn(state = lazyListState, contentPadding = contentPadding) {
            // Each overflow click sends SongOverflowClicked with the clip id before raising the
            // flag, so the event goes out before the sheet looks the song up by songIdToOperate.
            items(viewState.songsList) { clip ->
                SongListItem(
                    clip = clip,
                    onClick = { sendEvent(WorkspacesEvent.SongClicked(clip.id)) },
                    onOverflowClick = {
                        sendEvent(WorkspacesEvent.SongOverflowClicked(clip.id))
                        onOverflowClick()
                    },
                    onUpgradeClick = onUpgradeClick,
                )
            }
        }
    }
}

/**
 * Wide layout: the create form and the workspace scaffold side by side.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkspacesLayout(
    viewModel: WorkspacesViewModel,
    createTextViewModel: CreateTextViewModel,
    collapsibleSheetState: CollapsibleSheetState,
    snackbarHostState: SnackbarHostState,
    onUpgradeClicked: () -> Unit,
    onBackClicked: () -> Unit,
    projectsSheetState: SheetState,
    setShowProjects: (Boolean) -> Unit,
    onSearchClicked: () -> Unit,
    setShowFilters: (Boolean) -> Unit,
    setShowSongOptions: (Boolean) -> Unit,
    onBottomMediaPlayerClicked: () -> Unit,
    onShowPlayerOptions: () -> Unit,
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // Both children get weight(1f), so the create form and the workspace each take half the row
    // width.
    Row {
        CreateTextScreen(
            createTextViewModel,
            Modifier.fillMaxHeight().weight(1f),
            null,
            onUpgradeClicked = onUpgradeClicked,
            onSongCreated = {
                scope.launch { collapsibleSheetState.collapse() }
                viewModel.sendEvent(WorkspacesEvent.RefreshSongs)
            },
            selectedProject = state.value.selectedProject,
            isInWorkspace = true,
        )
        WorkspacesScaffold(
            state = state.value,
            sendEvent = viewModel::sendEvent,
            snackbarHostState = snackbarHostState,
            onBackClick = onBackClicked,
            onProjectClick = {
                scope.launch { projectsSheetState.show() }
                setShowProjects(true)
            },
            onSearchClick = onSearchClicked,
            onFilterClick = { setShowFilters(true) },
            onSongOverflowClick = { setShowSongOptions(true) },
            onUpgradeClick = { onUpgradeClicked() },
            onBottomMediaPlayerClick = onBottomMediaPlayerClicked,
            onPlayerMenuClick = {
                viewModel.sendEvent(WorkspacesEvent.PlayingSongOptionsClicked)
                setShowSongOptions(true)
            },
            onPlayerOptionsClick = { onShowPlayerOptions() },
            modifier = Modifier.fillMaxHeight().weight(1f),
        )
    }
}

/**
 * Card that displays the song held by its view model.
 */
@Composable
fun SongCard(
    modifier: Modifier,
    viewModel: SongCardViewModel = hiltViewModel(),
    onCardSurfaceClick: () -> Unit,
    onOverflowMenuClicked: () -> Unit,
    onRemixClicked: () -> Unit,
) {
    // Starts as the given callback and is set to null wherever remix is not allowed; a null value
    // is passed on to SongCardContent.
    var onRemix: (() -> Unit)? = onRemixClicked
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // When the card is not visible nothing is composed.
    if (state.isVisible) {
        val isPlaying = state.isPlaying
        val title = state.clip?.title
        val imageUrl = state.clip?.imageUrl
        val displayName = state.clip?.displayName
        val status = state.clip?.status
        val reactions = state.reactions
        val tags = state.clip?.tags
        // Remix is offered only when enabled and the clip allows it for the current user.
        if (state.isRemixEnabled == true) {
            // Case trace: isRemixEnabled false or null clears onRemix; enabled with allowRemix
            // true keeps it; otherwise a null clip clears it, and a clip is kept only if
            // toActionsModel is non-null and canBeRemixedBy(currentUser) holds. These checks read
            // viewModel.state.value, not the collected uiState.
            val currentClip = viewModel.state.value.clip
            if (currentClip?.allowRemix != true) {
                val clip = viewModel.state.value.clip
                if (clip == null) {
                    onRemix = null
                } else {
                    val actionsModel = clip.toActionsModel()
                    if (actionsModel == null || !actionsModel.canBeRemixedBy(viewModel.currentUser)) {
                        onRemix = null
                    }
                }
            }
        } else {
            onRemix = null
        }
        // Positional arguments must match SongCardContent's parameter order; the click lambdas
        // forward to the callbacks or the view model.
        SongCardContent(
            modifier,
            title,
            displayName,
            imageUrl,
            tags,
            reactions,
            isPlaying,
            { onCardSurfaceClick() },
            status,
            { viewModel.onPlayPauseClick() },
            { viewModel.onLikeClick() },
            onRemix,
            { viewModel.onDislikeClick() },
            { viewModel.onShareClick() },
            { viewModel.onProfileClick() },
            { onOverflowMenuClicked() },
        )
    }
}

/**
 * Closes the given sheet and sends the clip to the create form as a starter prompt.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun handleStarterPrompt(
    scope: CoroutineScope,
    createTextViewModel: CreateTextViewModel,
    sheetState: SheetState,
    collapsibleSheetState: CollapsibleSheetState,
    showSheet: MutableState<Boolean>,
    clipId: String,
    kind: StarterPromptKind,
) = handleStarterPrompt(scope, createTextViewModel, sheetState, collapsibleSheetState, showSheet, CreatePromptForm(starterClipId = clipId, starterPromptKind = kind))

/** Closes the given sheet and sends the form to the create form as a starter prompt. */
@OptIn(ExperimentalMaterial3Api::class)
fun handleStarterPrompt(
    scope: CoroutineScope,
    createTextViewModel: CreateTextViewModel,
    sheetState: SheetState,
    collapsibleSheetState: CollapsibleSheetState,
    showSheet: MutableState<Boolean>,
    form: CreatePromptForm,
) {
    // launch returns at once, so the form below reaches the create view model before the hide
    // finishes; inside, hide is awaited, then the flag cleared, then the create sheet expanded.
    scope.launch {
        sheetState.hide()
        showSheet.value = false
        collapsibleSheetState.expand()
    }
    // Sends the same OnHandleStarterPrompt event that WorkspacesScreen uses for a form passed in
    // at start.
    createTextViewModel.onEvent(CreateTextEvent.OnHandleStarterPrompt(form))
}
