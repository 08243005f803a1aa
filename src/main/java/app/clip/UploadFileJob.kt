package app.clip

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Same-package top-level helper for SongActionsViewModel.
internal class UploadFileJob(
    private val viewModel: SongActionsViewModel,
    private val clipId: String,
    private val title: String,
    private val fileUri: Uri,
) {
    suspend operator fun invoke() =
        withContext(Dispatchers.IO) {
            // Takes no title; title is held but not passed to the saver. Runs on the IO
            // dispatcher.
            // downloadsRepo builds the AudioFileSaver from its context and download service.
            viewModel.downloadsRepo.save(
                audioId = clipId,
                destinationUri = fileUri,
            )
        }
}
