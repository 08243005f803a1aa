/*
 * Saves a clip's audio to a destination URI on the IO dispatcher through UploadFileJob, then
 * reports the outcome as an OnSongDownloadComplete event. Any exception is recorded to Crashlytics
 * and reported as a failed download, and the finally block clears the downloads gate flag in the
 * UI state. Afterwards it requests a download-audio metrics generation and shows a review prompt.
 */
package app.clip

import android.net.Uri
import app.flow.collect.ShareType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Same-package top-level helper for SongActionsViewModel.
internal class DownloadAudioJob(
    private val viewModel: SongActionsViewModel,
    private val title: String,
    private val clipId: String,
    private val fileUri: Uri,
) {
    suspend operator fun invoke() {
        try {
            val success =
                withContext(Dispatchers.IO) {
                    UploadFileJob(
                        viewModel = viewModel,
                        clipId = clipId,
                        title = title,
                        fileUri = fileUri,
                    ).invoke()
                }
            viewModel.events.emit(OnSongDownloadComplete(success, title))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            viewModel.events.emit(OnSongDownloadComplete(false, title))
        } finally {
            // Reset the download flag whether or not saving worked.
            viewModel.uiState.update { state ->
                state.copy(isDownloadsGateEnabled = false)
            }
        }
        // Uses the view model's current clip id, not this job's clipId, and is skipped when that
        // id is null.
        viewModel.clipId?.let { id ->
            viewModel.clipsMetricsRepository.requestGeneration(id, ShareType.DOWNLOAD_AUDIO, null)
        }
        viewModel.appReviewManager.showReview()
    }
}
