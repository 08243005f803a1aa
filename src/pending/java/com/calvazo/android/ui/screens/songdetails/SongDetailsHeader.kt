/*
 * Returns a RowScope content lambda that renders nothing unless showSaveButton is true. Otherwise
 * it shows one card whose loading indicator follows isSaveInProgress. The card's click sends
 * isCaptionEnabled and the state value read at click time to the view model's save handler.
 */
package com.calvazo.android.ui.screens.songdetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import widgets.CollapsibleCard

/**
 * Header actions: shows the save button while [showSaveButton] is set.
 */
internal fun SongDetailsHeader(
    showSaveButton: Boolean,
    uiState: State<SongDetailsUiState>,
    viewModel: SongDetailsViewModel,
    isCaptionEnabled: Boolean
): @Composable RowScope.() -> Unit = {
    if (showSaveButton) {
        val text = stringResource(id = 2131887062)
        val isSaveInProgress = uiState.value.isSaveInProgress
        CollapsibleCard(
            iconRes = 2131230925,
            text = text,
            enabled = true,
            onClick = { viewModel.onSaveClicked(isCaptionEnabled, uiState.value) },
            isLoading = isSaveInProgress
        )
    }
}
