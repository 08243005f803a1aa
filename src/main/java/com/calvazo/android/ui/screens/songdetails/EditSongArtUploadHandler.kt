package com.calvazo.android.ui.screens.songdetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lyrics.imageToDataUrl

internal class EditSongArtUploadHandler(
    private val viewModel: SongDetailsViewModel,
    private val event: SongDetailsMviEvent,
    private val state: SongDetailsUiState,
) {

    suspend operator fun invoke() {
        val uri = (event as SongDetailsMviEvent.EditSongArtUpload).uri
        val uriToBase64DataUseCase = viewModel.uriToBase64DataUseCase
        // Image conversion runs on the IO dispatcher, off the caller's thread.
        val dataUrl = withContext(Dispatchers.IO) {
            uriToBase64DataUseCase.imageToDataUrl(uri)
        }
        if (dataUrl != null) {
            // Built from the state captured when the event was handled
            viewModel.reduce {
                // Changes made to the state after the event was handled are overwritten by this
                // copy. On a null data URL nothing changes and the editor stays open.
                state.copy(
                    songImageUrl = dataUrl,
                    isEditingCoverArt = false,
                    isImageGenInProgress = false,
                )
            }
        }
    }
}
