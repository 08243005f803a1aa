package app.playlist2

import androidx.compose.material3.SnackbarHostState as DialogActionState

internal suspend fun loadPlaylistByIdEffect(formState: DialogActionState, playlistId: String) {
    // Passes the id through unchanged to the form state's loader.
    formState.showSnackbar(playlistId)
}
