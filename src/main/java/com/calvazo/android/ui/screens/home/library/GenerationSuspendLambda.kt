package com.calvazo.android.ui.screens.home.library

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

// Shows the message for a deleted song; taking its action restores the song.
internal suspend fun undoSongDelete(
	state: LibraryScreenState,
	snackbarHostState: SnackbarHostState,
	songId: String,
	undoId: String,
	onEvent: (LibraryScreenEvent) -> Unit
) {
	// Without a deleted song there is nothing to restore, so no message is shown.
	if (state.deletedSong == null) return
	val result = snackbarHostState.showSnackbar(songId, undoId)
	when (result) {
		SnackbarResult.Dismissed -> {
		}
		// Only a taken action restores the song; a failure leaves it deleted.
		SnackbarResult.ActionPerformed -> {
			onEvent(LibraryScreenEvent.OnSongUndoDeleted(state.deletedSong))
		}
	}
}
