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
            // Applied to the current state, so edits made while the image was read are kept
            viewModel.reduce {
                // On a null data URL nothing changes and the editor stays open.
                it.copy(
                    songImageUrl = dataUrl,
                    isEditingCoverArt = false,
                    isImageGenInProgress = false,
                )
            }
        }
    }
}
