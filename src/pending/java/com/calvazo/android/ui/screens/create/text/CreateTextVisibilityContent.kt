/*
 * Draws a row holding one chip that opens lyrics-style editing, padded by 16dp before it and 8dp
 * after it. The class is itself a composable function with an AnimatedVisibilityScope receiver,
 * which matches the content type AnimatedVisibility takes. Clicks go straight to the view model
 * passed in as owner.
 */
package com.calvazo.android.ui.screens.create.text

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import components.ActionChip

/**
 * The receiver scope p1 is not used; the class only needs to match the function type to be usable
 * as animated content.
 */
class CreateTextVisibilityContent(val owner: CreateTextViewModel) : @Composable @ComposableTarget(applier = "androidx.compose.ui.UiComposable") AnimatedVisibilityScope.() -> Unit /* kotlin.Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> */ {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Each child chains onto this bare Modifier, so a width or size set on one child never
        // carries over to the others.
        val modifier = Modifier

        Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = modifier.width(16.dp))
            // remember(owner) keeps one click lambda across recompositions and builds a new one
            // only when a different owner is passed.
            ActionChip(
                modifier = modifier.size(64.dp),
                icon = R.drawable.ic_more,
                contentDescription = stringResource(R.string.action_edit_lyrics_style),
                onClick = remember(owner) { { owner.onEditLyricsStyleClick() } }
            )
            Spacer(modifier = modifier.width(8.dp))
        }
    }
}
