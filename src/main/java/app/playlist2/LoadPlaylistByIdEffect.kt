package app.playlist2

import androidx.compose.material3.SnackbarHostState

internal suspend fun loadPlaylistByIdEffect(snackbarHostState: SnackbarHostState, playlistId: String) {
    // Passes the id through unchanged as the snackbar's message.
    snackbarHostState.showSnackbar(playlistId)
}
