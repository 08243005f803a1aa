/*
 * Lays out the song details screen body and connects it to SongDetailsViewModel. It collects the
 * view model's UI state with lifecycle awareness and asks the view model to load the song whenever
 * songId changes. A local caption-focus flag switches the screen between two modes: artwork and
 * bottom actions while unfocused, and mention suggestions while focused. Title and caption events
 * from the d2_2.k call go back to the view model together with showCaptionInput.
 */
package com.calvazo.android.ui.screens.songdetails

import O1.z0_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.d2_2
import common.collectAsLifecycleState
import model.SongId
import theme.LocalAppColors

/**
 * Draws only a horizontal divider in the theme's primary text colour, used as a separator between
 * footer actions.
 */
@Composable
fun showLoadingSpinner() {
    HorizontalDivider(color = LocalAppColors.current.textPrimary)
}

@Composable
fun songDetailsContent(
    viewModel: SongDetailsViewModel,
    showCaptionInput: Boolean,
    onSongArtClicked: () -> Unit,
    songId: SongId
) {
    val context = z0_2.i.current
    val uiState = collectAsLifecycleState(viewModel.uiState)
    // True while the caption input has focus; hides the artwork and the actions.
    val isCaptionFocused = remember { mutableStateOf(false) }
    // Keyed on songId, so the load reruns when a different song is shown but not on every
    // recomposition.
    LaunchedEffect(songId) {
        viewModel.loadSong(songId)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this column all height left over in the outer column, which fills the
        // screen.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedVisibility(visible = !isCaptionFocused.value) {
                SongArtSection(uiState = uiState.value, onClick = onSongArtClicked)
            }
            d2_2.k(
                uiState.value.songTitle,
                uiState.value.songCaptionInputValue,
                uiState.value.songCaptionLimit,
                uiState.value.captionMentions,
                { viewModel.onTitleClicked(showCaptionInput) },
                {},
                {
                    // Setting the flag first hides the artwork and actions and shows the
                    // suggestions on the next recomposition. The following callback sets it back
                    // to false.
                    isCaptionFocused.value = true
                    viewModel.onCaptionFocused(showCaptionInput)
                },
                { isCaptionFocused.value = false },
                { viewModel.onCaptionChanged(it, showCaptionInput) },
                { viewModel.onMentionSelected(it, showCaptionInput) }
            )
            AnimatedVisibility(visible = isCaptionFocused.value) {
                CaptionMentionSuggestions(uiState = uiState.value, viewModel = viewModel)
            }
            AnimatedVisibility(
                visible = !isCaptionFocused.value,
                content = SongDetailsAnimatedContent(context, viewModel, showCaptionInput)
            )
            // The submit button and its bottom spacer appear only in caption-input mode, whether
            // or not the caption has focus.
            if (showCaptionInput) {
                Button(
                    onClick = { viewModel.onSubmitClicked() },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = LocalAppColors.current.buttonBackground,
                        contentColor = LocalAppColors.current.buttonText
                    ),
                    content = { SubmitButtonLabel() }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
