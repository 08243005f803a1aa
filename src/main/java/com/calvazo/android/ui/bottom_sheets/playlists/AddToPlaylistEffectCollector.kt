package com.calvazo.android.ui.bottom_sheets.playlists

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import identifiers.Id

/**
 * Reacts to a one-off effect of the add-to-playlist bottom sheet: waits on [sheetState] and
 * clears [loadingState] once a playlist was created, or reports a song's playlist status.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun collectAddToPlaylistEffect(
    effect: AddToPlaylistBottomSheetEffect,
    sheetState: SheetState,
    onSongPlaylistChanged: (Id, Boolean) -> Unit,
    loadingState: MutableState<Boolean>
) {
    // The when is exhaustive over the sealed effect class, so a new effect subtype must be handled
    // here.
    when (effect) {
        is AddToPlaylistBottomSheetEffect.OnPlaylistCreated -> {
            // Loading is cleared only after the sheet state is hidden, so the spinner stays up
            // until then.
            sheetState.hide()
            loadingState.value = false
        }

        is AddToPlaylistBottomSheetEffect.SongPlaylistStatusChanged -> {
            val songId = effect.songId
            onSongPlaylistChanged(songId, effect.isInAnyPlaylist)
        }
    }
}
