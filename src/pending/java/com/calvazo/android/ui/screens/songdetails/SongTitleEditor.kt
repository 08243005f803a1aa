/*
 * Shows a single-line text field and a button that asks the view model to generate artwork from
 * the typed text. The text lives in a MutableState owned by the caller, so this editor only reads
 * and writes it. The button dispatches GenerateImage with the current value and isEditMode. Both
 * controls are disabled while state reports image generation in progress, and during that time the
 * button shows a spinner instead of its icon.
 */
package com.calvazo.android.ui.screens.songdetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Declared on AnimatedVisibilityScope, so it can only be called from AnimatedVisibility content;
 * the body uses none of the scope's members.
 */
@Composable
fun AnimatedVisibilityScope.SongTitleEditor(
    viewModel: SongDetailsViewModel,
    isEditMode: Boolean,
    songTitle: MutableState<String>,
    state: State<SongDetailsUiState>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field whatever width is left after the button and the 12dp spacing.
        // Padding comes before background, so the rounded fill is drawn inside that inset.
        BasicTextField(
            value = songTitle.value,
            onValueChange = {
                songTitle.value = it
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                .weight(1f)
                .height(44.dp)
                .background(AppTheme.colors.surface, RoundedCornerShape(8.dp)),
            enabled = !state.value.isImageGenInProgress,
            textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.accent),
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(AppTheme.colors.accent),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 12.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // BasicTextField adds no padding of its own, so the wrapping Box insets the
                    // text by 12dp and centres it vertically at the start.
                    innerTextField()
                }
            }
        )
        // Sends whatever text is in the field, including an empty string; no check happens here.
        Button(
            onClick = {
                viewModel.dispatch(SongDetailsMviEvent.GenerateImage(songTitle.value, isEditMode))
            },
            modifier = Modifier.height(44.dp),
            enabled = !state.value.isImageGenInProgress,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.accent,
                contentColor = AppTheme.colors.onAccent
            )
        ) {
            // The same flag that disables both controls switches the button content to a 20dp
            // spinner until generation finishes.
            if (state.value.isImageGenInProgress) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Icon(Icons.Default.Autorenew, contentDescription = null)
            }
        }
    }
}
