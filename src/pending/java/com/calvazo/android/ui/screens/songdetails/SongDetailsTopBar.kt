/*
 * Renders the top bar as a full-size column holding one footer action. Its prefix content comes
 * from songDetailsTopBarActions, and its click sends showBack and the latest collected UI state to
 * the view model's back handler.
 */
package com.calvazo.android.ui.screens.songdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import common.SpacerFooter
import common.collectAsLifecycleState

@Composable
fun songDetailsTopBar(
    viewModel: SongDetailsViewModel,
    showBack: Boolean
) {
    val uiState = collectAsLifecycleState(viewModel.uiState)
    Column(modifier = Modifier.fillMaxSize()) {
        SpacerFooter(
            label = stringResource(id = 2131887135),
            iconRes = 2131230954,
            prefixContent = songDetailsTopBarActions(viewModel, showBack, uiState),
            onClick = { viewModel.onBackClicked(showBack, uiState.value) }
        )
    }
}
