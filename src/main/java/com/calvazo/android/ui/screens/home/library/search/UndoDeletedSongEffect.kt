/*
 * Shows a snackbar for a deleted song and, if its action is pressed, sends an undo event with that
 * song to the view model.
 */
package com.calvazo.android.ui.screens.home.library.search

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

class UndoDeletedSongEffect(
    private val snackbarHostState: SnackbarHostState,
    private val undoTitle: String,
    private val undoMessage: String,
    private val viewModel: LibrarySearchViewModel
) {
    suspend operator fun invoke(state: LibrarySearchScreenState?) {
        // Returns without a snackbar when there is no state or nothing was deleted.
        val deleted = state?.deletedSong ?: return
        // Suspends until the snackbar closes. undoTitle is shown as the message and undoMessage as
        // the action label.
        when (snackbarHostState.showSnackbar(undoTitle, undoMessage)) {
            SnackbarResult.Dismissed -> {}

            SnackbarResult.ActionPerformed -> viewModel.dispatch(LibrarySearchScreenEvent.OnUndoDeleteSong(deleted))
        }

    }
}
