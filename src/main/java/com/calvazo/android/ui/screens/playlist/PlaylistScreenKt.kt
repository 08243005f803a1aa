/*
 * Builds the playlist screen from the view model's state: a loading indicator or fading-in
 * content, a top bar, up to three modal bottom sheets and a snackbar host. State comes from the
 * view model's state flow, collected with lifecycle awareness. User actions go back as dispatched
 * events, and one-off effects arrive on a separate stream that is collected once. Each sheet pairs
 * a boolean MutableState with a SheetState: setting the flag composes and shows the sheet, and the
 * sheet becoming invisible clears the flag, which removes the sheet from composition.
 */
package com.calvazo.android.ui.screens.playlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.calvazo.android.R
import com.calvazo.android.ui.screens.create.CreatePromptForm
import components.IconWithLabel
import components.PlaylistTitleSheet
import components.iconScale
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import identifiers.Id
import kotlinx.coroutines.launch
import loading.LoadingIndicator
import songactions.SongActionsSheet
import app.audio.create.CreateTask
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistScreen(
    viewModel: PlaylistViewModel? = hiltViewModel(),
    onBackClicked: () -> Unit,
    onPlaylistDeletion: () -> Unit,
    onReusePromptClicked: (CreatePromptForm) -> Unit,
    onUserClicked: (String) -> Unit,
    onUpgradeClicked: () -> Unit,
    navigateToAssetEdit: (Id) -> Unit,
    navigateToRemix: (Id, CreateTask) -> Unit
) {
    // This is null when there is no view model. Later checks treat a null state as not loading, so
    // the content branch is taken.
    val state = viewModel?.state?.collectAsStateWithLifecycle()?.value
    val themeBackground = MaterialTheme.colorScheme.background
    // Because remember captures the theme background only at first composition, a later theme
    // change does not reset it. The state is handed to PlaylistContent, which may change it.
    val backgroundColor = remember { mutableStateOf(themeBackground) }
    val gradientEndColor = remember { mutableStateOf(Color.Black) }
    val snackbarHostState = remember { SnackbarHostState() }
    val showPlaylistActions = remember { mutableStateOf(false) }
    // Skipping the partially expanded state makes show() open the sheet fully in one step.
    val songActionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showSongActions = remember { mutableStateOf(false) }
    val showEditPlaylist = remember { mutableStateOf(false) }
    val playlistActionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val editPlaylistSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        // Keyed on Unit, this collection starts once and runs for as long as the screen stays in
        // composition. A DeletePlaylist effect dispatches an event that carries
        // onPlaylistDeletion, which leaves the view model to decide when that callback runs.
        viewModel?.effects?.collect { effect ->
            when (effect) {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
                // coroutine rather than holding up the effects after it.
                is PlaylistScreenEffect.ShowSnackbar -> launch { snackbarHostState.showSnackbar(effect.message) }
                is PlaylistScreenEffect.DeletePlaylist -> viewModel?.dispatch(PlaylistScreenEvent.OnPlaylistDeleted(onPlaylistDeletion))
                else -> {}
            }
        }
    }

    // Each sheet follows its visibility flag, and the flag is reset once the sheet is gone.
    LaunchedEffect(showSongActions.value) {
        // show() suspends until the animation ends. If the flag changes meanwhile, the effect
        // restarts with the new key.
        if (showSongActions.value) songActionsSheetState.show()
    }
    // For example, tapping outside calls hide(), isVisible becomes false, this effect clears
    // showSongActions, and the sheet below leaves composition. At first composition both values
    // are already false, so this is a no-op.
    LaunchedEffect(songActionsSheetState.isVisible) {
        if (!songActionsSheetState.isVisible) showSongActions.value = false
    }
    LaunchedEffect(showPlaylistActions.value) {
        if (showPlaylistActions.value) playlistActionsSheetState.show()
    }
    LaunchedEffect(playlistActionsSheetState.isVisible) {
        if (!playlistActionsSheetState.isVisible) showPlaylistActions.value = false
    }
    LaunchedEffect(showEditPlaylist.value) {
        if (showEditPlaylist.value) editPlaylistSheetState.show()
    }
    LaunchedEffect(editPlaylistSheetState.isVisible) {
        if (!editPlaylistSheetState.isVisible) showEditPlaylist.value = false
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor.value)
    ) {
        // The loading indicator appears only when a state exists and reports loading.
        if (state != null && state.loading) {
            LoadingIndicator()
        } else {
            // This is remembered inside the else branch, so it is recreated each time the branch
            // re-enters composition. It starts false and is then set true, which replays the 300
            // ms fade each time loading finishes.
            val visible = remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                visible.value = true
            }
            AnimatedVisibility(
                visible = visible.value,
                enter = fadeIn(animationSpec = tween(300)),
            ) {
                PlaylistContent(
                    onUpgradeClicked,
                    onUserClicked,
                    context,
                    backgroundColor,
                    gradientEndColor,
                    showSongActions,
                    state,
                    viewModel,
                )
            }
        }
        // The Row is declared after the content, so the Box draws it on top of the content.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .height(64.dp)
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconWithLabel(
                Modifier
                    .iconScale(0.75f)
                    .padding(horizontal = 16.dp),
                R.drawable.back_arrow,
                "Back",
                onClick = { onBackClicked() },
            )
            val playlist = state?.playlist
            // isOwned is compared with true, so a null value counts as not owned and the actions
            // icon is hidden.
            if (playlist != null && playlist.isOwned == true) {
                IconWithLabel(
                    Modifier
                        .iconScale(0.75f)
                        .padding(horizontal = 16.dp),
                    R.drawable.playlist_actions,
                    "Playlist Actions",
                    onClick = { showPlaylistActions.value = true },
                )
            }
        }
        if (showPlaylistActions.value) {
            // Dismissal only hides the sheet. Clearing showPlaylistActions is left to the
            // isVisible effect above, so the sheet stays composed until its hide animation ends.
            ModalBottomSheet(
                onDismissRequest = { scope.launch { playlistActionsSheetState.hide() } },
                sheetState = playlistActionsSheetState,
                dragHandle = null,
            ) {
                PlaylistActionsContent(scope, playlistActionsSheetState, state, viewModel, showEditPlaylist)
            }
        }
        if (showSongActions.value) {
            // The song is found by matching songIdToOperate against the list. If the list is null
            // or no entry matches, no sheet is drawn.
            val song = if (state != null) {
                state.songListData?.firstOrNull { it.id == state.songIdToOperate }
            } else {
                null
            }
            if (song != null) {
                ModalBottomSheet(
                    onDismissRequest = { scope.launch { songActionsSheetState.hide() } },
                    sheetState = songActionsSheetState,
                ) {
                SongActionsSheet(
                    song,
                    state?.playlist?.isOwned == true,
                    state?.isShowShareVideoGateEnabled == true,
                    PlaylistScreenCallbacks(
                        scope,
                        navigateToRemix,
                        songActionsSheetState,
                        showSongActions,
                        viewModel,
                        onReusePromptClicked,
                        snackbarHostState,
                        onUpgradeClicked,
                        navigateToAssetEdit,
                    ),
                )
                }
            }
        }
        // The host is drawn whichever sheet is open, so snackbars from effects show with none.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    // Leave more room at the bottom while the player is shown.
                    bottom = if (viewModel != null && viewModel.playerState.isPlayerVisible()) 190.dp else 120.dp,
                ),
        ) { snackbarData ->
            Snackbar(
                snackbarData = snackbarData,
                modifier = Modifier.clickable { snackbarHostState.currentSnackbarData?.dismiss() },
            )
        }
        if (showEditPlaylist.value) {
            val playlistTitle = state?.playlistTitle ?: ""
            // Both lambdas hide the sheet. Only the first one also dispatches the title change,
            // and the isVisible effect then clears showEditPlaylist.
            PlaylistTitleSheet(
                editPlaylistSheetState,
                false,
                playlistTitle,
                { title ->
                    viewModel?.dispatch(PlaylistScreenEvent.OnChangePlaylistTitle(title))
                    // The hide is launched after the dispatch, so the title change is sent before
                    // the sheet starts closing.
                    scope.launch { editPlaylistSheetState.hide() }
                },
                { scope.launch { editPlaylistSheetState.hide() } },
            )
        }
    }
}
