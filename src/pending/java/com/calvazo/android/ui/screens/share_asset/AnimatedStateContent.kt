/*
 * Renders the screen body for each editor screen state, as a function object matching the content
 * lambda type that AnimatedContent takes. The padding handed in is applied to every branch, and
 * the action callback reaches only the error and ready branches, so the fetching view cannot send
 * actions.
 */
package com.calvazo.android.ui.screens.share_asset

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Content of the screen's AnimatedContent, chosen by the current screen state. */
internal class AnimatedStateContent(
   private val contentPadding: PaddingValues,
   private val onAction: (ElviRixEditorAction) -> Unit,
) : @Composable (AnimatedContentScope, ElviRixEditorScreenState) -> Unit {
   /** Invoked by AnimatedContent with the target state. */
   @Composable
   override fun invoke(
      animatedContentScope: AnimatedContentScope,
      state: ElviRixEditorScreenState,
   ) {
      // The error branch adds 16 dp inside the outer padding, so its content sits further in than
      // the other two states.
      when (state) {
         is ElviRixEditorScreenState.FetchingSong ->
            FetchingSongContent(
               state = state,
               modifier = Modifier.padding(contentPadding),
            )

         is ElviRixEditorScreenState.LoadingError ->
            LoadingErrorContent(
               state = state,
               onAction = onAction,
               modifier = Modifier
                  .padding(contentPadding)
                  .padding(16.dp),
            )

         is ElviRixEditorScreenState.Ready ->
            PreviewContent(
               state = state,
               onAction = onAction,
               modifier = Modifier.padding(contentPadding),
            )
      }
   }
}
