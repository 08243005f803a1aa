package ui.model

/**
 * Where a background upload of the user's audio stands, as read from the upload worker's progress
 * and output data.
 */
sealed interface UploadStatus

/**
 * The statuses the create screen turns into its own state (AudioLimitsMapper): progress, the
 * finished clip, or the failure. Started and cancelled are not among them.
 */
sealed interface UploadOutcome : UploadStatus

data class UploadStarted(val name: String, val thumbnailUrl: String?) : UploadStatus

data class UploadProgress(
    val uploadId: String,
    val name: String,
    val thumbnailUrl: String?,
    val phase: UploadPhase,
    val percentComplete: Float?,
) : UploadOutcome

data class UploadFinished(val uploadId: String, val name: String, val thumbnailUrl: String?, val clipId: String) : UploadOutcome

data class UploadFailed(val error: Throwable) : UploadOutcome

data object UploadCancelled : UploadStatus

/**
 * The step an ongoing upload is in: sending the file, then finalizing the clip.
 */
enum class UploadPhase {
    Uploading,
    Finalize,
}
