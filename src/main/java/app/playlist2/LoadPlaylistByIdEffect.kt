package app.playlist2

import androidx.compose.material3.SnackbarHostState

internal suspend fun loadPlaylistByIdEffect(formState: SnackbarHostState, playlistId: String) {
    // Passes the id through unchanged to the form state's loader.
    formState.showSnackbar(playlistId)
}
