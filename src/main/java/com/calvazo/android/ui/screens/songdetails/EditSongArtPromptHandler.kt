/*
 * Fetches an image URL for the event's prompt and, on success, sets it as the song image.
 */
package com.calvazo.android.ui.screens.songdetails

internal class EditSongArtPromptHandler(
    private val viewModel: SongDetailsViewModel,
    private val event: SongDetailsMviEvent,
) {

    suspend operator fun invoke() {
        val prompt = (event as SongDetailsMviEvent.EditSongArtPrompt).prompt
        val url = viewModel.genApiClient.getPromptImageUrl(prompt).getOrNull()
        if (url != null) {
            viewModel.reduce { oldState ->
                oldState.copy(isImageGenInProgress = false, songImageUrl = url)
            }
        }
        // Runs on success and failure alike, so a failed request still ends the progress state.
        viewModel.reduce { it.copy(isImageGenInProgress = false) }
        viewModel.artPromptJob = null
    }
}
