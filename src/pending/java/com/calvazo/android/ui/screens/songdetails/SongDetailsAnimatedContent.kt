/*
 * Builds the content lambda for an AnimatedVisibility block. The lambda draws a column with a 4 dp
 * gap, then an edit action framed by dividers, and, only when showCaptionInput is true, a captions
 * action followed by another divider. Both actions call into the view model with the captured
 * context and flag.
 */
package com.calvazo.android.ui.screens.songdetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.SpacerFooter
import t1.j_2

/**
 * Bottom section with the edit action and, when enabled, the captions action.
 * Meant to be used as AnimatedVisibility content in songDetailsContent.
 */
internal fun SongDetailsAnimatedContent(
    context: j_2,
    viewModel: SongDetailsViewModel,
    showCaptionInput: Boolean
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        Spacer(modifier = Modifier.height(4.dp))
        showLoadingSpinner()
        SpacerFooter(
            label = stringResource(id = 2131886411),
            iconRes = 2131231332,
            onClick = { viewModel.onEditClicked(context, showCaptionInput) }
        )
        showLoadingSpinner()
        // When the flag is false, the captions action and its trailing divider are skipped, so the
        // column ends after the edit action's divider.
        if (showCaptionInput) {
            SpacerFooter(
                label = stringResource(id = 2131887130),
                iconRes = 2131231097,
                onClick = { viewModel.onCaptionsClicked(context, showCaptionInput) }
            )
            showLoadingSpinner()
        }
    }
}
