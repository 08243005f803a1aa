/*
 * Hosts the song details screen as a Material 3 scaffold whose title, save button and back
 * behaviour all follow the page currently held in the view model's state. The collected state is
 * passed to both the page content and handleBackPress, which picks between asking for
 * confirmation, leaving the screen, or stepping back one page. View model effects are collected
 * while the screen is composed: an error shows a generic snackbar, and a navigate-back effect
 * reuses handleBackPress with confirmation skipped.
 */
package com.calvazo.android.ui.screens.songdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.songdetails.SongDetailsPage
import com.calvazo.android.R
import styles.AppBackgrounds

/**
 * Route-level composable that wires the view model, the back callback and the edit/post mode into
 * the scaffold; isEditMode is forwarded into every event it dispatches.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongDetailsScreen(
    songDetailsViewModel: SongDetailsViewModel = hiltViewModel(),
    isEditMode: Boolean,
    songId: String,
    onBackPress: () -> Unit
) {
    // Remembered so the same host is shared by the effect collector and the scaffold across
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Used with a null indication so tapping the background clears focus without showing a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    // Kept as a State rather than unwrapped, so handleBackPress and the page content read the
    // latest value at the moment they run.
    val state = songDetailsViewModel.state.collectAsState()
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the effect coroutine.
    val errorMessage = stringResource(R.string.error_generic)
    // Picks the change flag that belongs to the visible page; Options never counts as changed, so
    // back from it never asks for confirmation. Example: on Lyrics with songLyricsHasChanges true,
    // a back tap dispatches ShowConfirmChangeDialog.
    val hasChanges = when (state.value.screen) {
        SongDetailsPage.Main -> state.value.songTextFieldsHaveChanges
        SongDetailsPage.Lyrics -> state.value.songLyricsHasChanges
        SongDetailsPage.Artwork -> state.value.songArtHasChanged
        SongDetailsPage.Options -> false
    }
    // The Unit key starts collection once and keeps it across recompositions until the screen
    // leaves composition. The captured hasChanges value does not matter here, because
    // skipConfirmation is true.
    LaunchedEffect(Unit) {
        songDetailsViewModel.effects.collect { effect ->
            when (effect) {
                is SongDetailsEffect.ShowError -> snackbarHostState.showSnackbar(errorMessage)
                is SongDetailsEffect.NavigateBack -> handleBackPress(
                    songDetailsViewModel,
                    state,
                    onBackPress,
                    isEditMode,
                    hasChanges,
                    skipConfirmation = true
                )
            }
        }
    }
    // Only the Main page title depends on isEditMode, choosing the edit title or the post title.
    val title = when (state.value.screen) {
        SongDetailsPage.Main -> if (isEditMode) stringResource(R.string.song_details_edit_title) else stringResource(R.string.song_details_post_title)
        SongDetailsPage.Lyrics -> stringResource(R.string.song_details_lyrics)
        SongDetailsPage.Artwork -> stringResource(R.string.song_details_song_art)
        SongDetailsPage.Options -> stringResource(R.string.song_details_more_options)
    }
    // Uses the same per-page flags as hasChanges, so save is enabled exactly when back would ask
    // for confirmation, and it is always disabled on Options.
    val canSave = when (state.value.screen) {
        SongDetailsPage.Main -> state.value.songTextFieldsHaveChanges
        SongDetailsPage.Lyrics -> state.value.songLyricsHasChanges
        SongDetailsPage.Artwork -> state.value.songArtHasChanged
        SongDetailsPage.Options -> false
    }
    // The padding comes after background and clickable, so the colour and the tap area cover the
    // full size, including the 12dp margin.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppBackgrounds.current.primary)
            // Tapping outside of any input clears the focus
            .clickable(interactionSource = interactionSource, indication = null) {
                focusManager.clearFocus()
            }
            .padding(12.dp),
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = {
                        handleBackPress(
                            songDetailsViewModel,
                            state,
                            onBackPress,
                            isEditMode,
                            hasChanges,
                            skipConfirmation = false
                        )
                    }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = { songDetailsViewModel.dispatch(SongDetailsMviEvent.Save(isEditMode)) },
                        enabled = canSave
                    ) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = { innerPadding ->
            SongDetailsPageContent(
                viewModel = songDetailsViewModel,
                state = state,
                songId = songId,
                isEditMode = isEditMode,
                modifier = Modifier.padding(innerPadding)
            )
        }
    )
}

/**
 * Reads state.value at call time, not at composition. With skipConfirmation false and
 * willMakeGeneralChanges true, it only dispatches ShowConfirmChangeDialog and nothing navigates.
 * In every other case, Main calls navigateBack to leave the screen, while any other page
 * dispatches BackPress so the view model can move back a page.
 */
fun handleBackPress(
    songDetailsViewModel: SongDetailsViewModel,
    state: State<SongDetailsUiState>,
    navigateBack: () -> Unit,
    isEditMode: Boolean,
    willMakeGeneralChanges: Boolean,
    skipConfirmation: Boolean
) {
    if (!skipConfirmation && willMakeGeneralChanges) {
        songDetailsViewModel.dispatch(
            SongDetailsMviEvent.ShowConfirmChangeDialog(isEditMode)
        )
    } else {
        if (state.value.screen == SongDetailsPage.Main) {
            navigateBack()
        } else {
            songDetailsViewModel.dispatch(
                SongDetailsMviEvent.BackPress(isEditMode)
            )
        }
    }
}
