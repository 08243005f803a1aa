package com.calvazo.android.ui.screens.home.library

import androidx.compose.material3.SnackbarHostState

// Shows the pending snack bar message, then asks for it to be reset.
internal suspend fun clearSnackBar(state: LibraryScreenState, snackbarHostState: SnackbarHostState, onEvent: (LibraryScreenEvent) -> Unit) {
	// An empty message means nothing is pending, so no reset event is sent either.
	if (state.snackBarMessage.isNotEmpty()) {
		snackbarHostState.showSnackbar(state.snackBarMessage)
		// Sent after show returns, so the message stays in state until then.
		onEvent(LibraryScreenEvent.OnResetSnackBar)
	}
}
