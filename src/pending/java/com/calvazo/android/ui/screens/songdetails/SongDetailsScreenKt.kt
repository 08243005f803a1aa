/*
 * Passes the lyrics from the view model's collected state to H1_2.i inside a full-size column.
 */
package com.calvazo.android.ui.screens.songdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.collectAsLifecycleState
import com.google.android.gms.internal.measurement.H1_2

@Composable
fun SongLyricsEditor(viewModel: SongDetailsViewModel, isOwner: Boolean) {
    val songLyrics = viewModel.state.collectAsLifecycleState().value.songLyrics
    Column(modifier = Modifier.fillMaxSize()) {
        H1_2.i(songLyrics) {
            // Each value the callback receives is sent as an UpdateLyrics intent, together with
            // isOwner.
            viewModel.handleIntent(SongDetailsIntent.UpdateLyrics(it, isOwner))
        }
    }
}
