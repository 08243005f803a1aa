package com.calvazo.android.ui.screens.home.library

import components.DialogActionState
import components.ServiceResult

// Shows the message for a deleted song; taking its action restores the song.
internal suspend fun undoSongDelete(
	state: LibraryScreenState,
	repository: DialogActionState,
	songId: String,
	undoId: String,
	onEvent: (LibraryScreenEvent) -> Unit
) {
	// Without a deleted song there is nothing to restore, so no message is shown.
	if (state.deletedSong == null) return
	val result = repository.show(songId, undoId)
	when (result) {
		ServiceResult.FAILURE -> {
		}
		// Only a taken action restores the song; a failure leaves it deleted.
		ServiceResult.SUCCESS -> {
			onEvent(LibraryScreenEvent.OnSongUndoDeleted(state.deletedSong))
		}
	}
}
