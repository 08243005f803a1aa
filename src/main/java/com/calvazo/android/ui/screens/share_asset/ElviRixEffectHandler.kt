/*
 * Carries out one-shot editor screen effects: sharing launches the system chooser for the video
 * URI, and an error shows its text in a snackbar.
 */
package com.calvazo.android.ui.screens.share_asset

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import textresource.getString

internal suspend fun ElviRixEffectHandler(
   effect: ElviRixEditorScreenEffect,
   context: Context,
   snackbarHostState: SnackbarHostState,
) {
   when (effect) {
      is ElviRixEditorScreenEffect.ShareVideoAsset -> {
         val intent =
            Intent(Intent.ACTION_SEND).apply {
               type = "video/*"
               putExtra(Intent.EXTRA_STREAM, effect.uri)
               // The read grant reaches the receiving app through the URI placed in clipData
               // below; assigning flags replaces any others.
               flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
               clipData = ClipData.newRawUri("", effect.uri)
            }
         val chooser = Intent.createChooser(intent, null)
         context.startActivity(chooser)
      }

      is ElviRixEditorScreenEffect.ShowError ->
         snackbarHostState.showSnackbar(effect.text.getString(context.resources))
   }
}
