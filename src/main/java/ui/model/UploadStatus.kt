package ui.model

/**
 * Where a background upload of the user's audio stands, as read from the upload worker's progress
 * and output data.
 */
sealed interface UploadStatus

data class UploadStarted(val name: String, val thumbnailUrl: String?) : UploadStatus

data class UploadProgress(
    val uploadId: String,
    val name: String,
    val thumbnailUrl: String?,
    val phase: UploadPhase,
    val percentComplete: Float?,
) : UploadStatus

data class UploadFinished(val uploadId: String, val name: String, val thumbnailUrl: String?, val clipId: String) : UploadStatus

data class UploadFailed(val error: Throwable) : UploadStatus

data object UploadCancelled : UploadStatus

/**
 * The step an ongoing upload is in: sending the file, then finalizing the clip.
 */
enum class UploadPhase {
    Uploading,
    Finalize,
}
