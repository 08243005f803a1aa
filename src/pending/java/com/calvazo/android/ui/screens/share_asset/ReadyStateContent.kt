/*
 * Chooses, by a Boolean AnimatedContent target, between a thumbnail section and the full ready
 * content, which share one brush. Only the full branch uses the ready state, callback, state
 * holder and theme.
 */
package com.calvazo.android.ui.screens.share_asset

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.shader.BrushWrapper
import editor.ShareAssetEditorStateHolder
import time.Duration2

/** Switches between the thumbnail section and the full ready content. */
internal class ReadyStateContent(
   private val brush: BrushWrapper,
   private val ready: ElviRixEditorScreenState.Ready,
   private val onAction: (ElviRixEditorAction) -> Unit,
   private val stateHolder: ShareAssetEditorStateHolder,
   private val themeState: MutableState<Duration2>,
) : @Composable (AnimatedContentScope, Boolean) -> Unit {
   @Composable
   override fun invoke(
      animatedContentScope: AnimatedContentScope,
      isThumbnail: Boolean,
   ) {
      // Otherwise themeState.value is read during composition, so a theme change recomposes the
      // full branch.
      if (isThumbnail)
         ThumbnailSection(
            brush = brush,
            modifier = null,
         )
      else
         ReadyContent(
            ready = ready,
            onAction = onAction,
            theme = themeState.value,
            modifier = null,
            brush = brush,
            stateHolder = stateHolder,
         )
   }
}
