package app.playlist2

import uistate.DialogActionState

internal suspend fun loadPlaylistByIdEffect(formState: DialogActionState, playlistId: String) {
    // Passes the id through unchanged to the form state's loader.
    formState.load(id = playlistId)
}
