/*
 * Runs one clip upload as a WorkManager job in fixed steps: read the input, create upload info,
 * send the file, finalize, poll processing, then initialize the clip and set its metadata. Each
 * remote call goes through worker.runWithRetry with 5 retries and a 2 second wait. A failed step
 * ends the job with Result.failure carrying an "error" message. The progress reference is shared
 * by the file upload and the metadata call.
 */
package app.upload

import android.net.Uri
import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_networking.remote.entities.UploadRequestStatusSchema
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

/**
 * Needs "file_uri" and "upload_name" in the input data; a missing key fails at once, before any
 * stage update or network call.
 */
suspend fun uploadClip(worker: UploadFileAsClipWorker, scope: CoroutineScope): Result {
    // Read input data
    val fileUriString = worker.inputData.getString("file_uri")
        ?: return Result.failure(
            workDataOf("error" to "no file_uri provided in inputData")
        )
    val uploadName = worker.inputData.getString("upload_name")
        ?: return Result.failure(
            workDataOf("error" to "no upload_name provided in inputData")
        )
    val fileUri = Uri.parse(fileUriString)

    // Initializing
    worker.updateUploadStage(uploadName = uploadName, stage = UploadStage.Starting)

    // Create upload info
    val createUploadResult = worker.runWithRetry(retries = 5, waitTime = 2.seconds, coroutine = { worker.requestAudioUploadInfoCoroutine() })
    if (createUploadResult.isFailure) return Result.failure(workDataOf("error" to "Failed to create upload"))
    // getOrThrow cannot throw here because the failure case has already returned.
    val uploadInfo = createUploadResult.getOrThrow()
    val uploadInfoId = uploadInfo.id

    // Uploading
    val progress = Ref.ObjectRef<UploadRequestStatusSchema>()
    worker.updateUploadStage(uploadInfoId = uploadInfoId, uploadName = uploadName, stage = UploadStage.Uploading)

    // Upload to S3
    val uploadToS3Result = worker.runWithRetry(retries = 5, waitTime = 2.seconds, coroutine = { worker.uploadAudioFileCoroutine(fileUri, uploadInfo, progress, scope, uploadInfoId, uploadName) })
    // After the retries are spent, the exception is recorded before failing; the !! holds because
    // isFailure implies a non-null exception.
    if (uploadToS3Result.isFailure) {
        FirebaseCrashlytics.getInstance().recordException(uploadToS3Result.exceptionOrNull()!!)
        return Result.failure(workDataOf("error" to "Failed to upload to S3"))
    }

    // Finalizing
    worker.updateUploadStage(uploadInfoId = uploadInfoId, uploadName = uploadName, stage = UploadStage.Finalizing)

    // Finalize upload
    val finishUploadResult = worker.runWithRetry(retries = 5, waitTime = 2.seconds, coroutine = { worker.finishUploadCoroutine(uploadInfo, uploadName) })
    if (finishUploadResult.isFailure) {
        FirebaseCrashlytics.getInstance().recordException(finishUploadResult.exceptionOrNull()!!)
        return Result.failure(workDataOf("error" to "Failed to finalize upload"))
    }

    // Wait for upload processing to complete
    var uploadStatusSchema: UploadRequestStatusSchema? = null;
    // Polls until the status is "complete" or "error"; it starts null, so the first pass always
    // fetches. A fetch that still fails after retries is turned into an "error" status, which ends
    // the loop. For example, pending, pending, complete gives two 4 second waits.
    while (true) {
        if (uploadStatusSchema?.status != "complete" && uploadStatusSchema?.status != "error") {
            val getUploadStatusResult = worker.runWithRetry(retries = 5, waitTime = 2.seconds, coroutine = { worker.getUploadStatusCoroutine(uploadInfoId) })
            uploadStatusSchema = getUploadStatusResult.getOrElse { UploadRequestStatusSchema(id = uploadInfo.id, status = "error") }

            // The delay is skipped once a terminal status arrives, so the loop exits without an
            // extra wait.
            if (uploadStatusSchema!!.status != "complete" && uploadStatusSchema.status != "error") {
                delay(4.seconds)
            }
        } else {
            break;
        }
    }

    if (uploadStatusSchema?.status == "error") {
        return Result.failure(
            workDataOf("error" to uploadStatusSchema.errorMessage)
        )
    }

    // Processing is now complete
    val thumbnail = uploadStatusSchema?.imageUrl
    // The Finalizing stage is sent again, now with the thumbnail from processing, which may be
    // null.
    worker.updateUploadStage(uploadInfoId = uploadInfoId, uploadName = uploadName, thumbnail = thumbnail, stage = UploadStage.Finalizing)

    // Get the S3 ID
    val s3Id = uploadStatusSchema?.s3Id ?: return Result.failure(workDataOf("error" to "Did not receive s3 id from upload processing"))

    // Initialize upload clip
    val initializeUploadClipResult = worker.runWithRetry(retries = 5, waitTime = 2.seconds, coroutine = { worker.initializeUploadClipCoroutine(uploadInfoId, s3Id) })
    if (initializeUploadClipResult.isFailure) return Result.failure(workDataOf("error" to "Failed to initialize upload clip"))
    // The final status is stored in progress before the metadata call, which receives that
    // reference.
    progress.element = uploadStatusSchema
    val setClipMetadataResult = worker.runWithRetry(retries = 5, waitTime = 2.seconds, coroutine = { worker.setClipMetadataCoroutine(s3Id, uploadName, progress) })
    if (setClipMetadataResult.isFailure) {
        FirebaseCrashlytics.getInstance().recordException(setClipMetadataResult.exceptionOrNull()!!)
        return Result.failure(workDataOf("error" to "Failed to set clip metadata"))
    }

    // Success output repeats the upload id, clip id, name and the possibly null thumbnail.
    return Result.success(workDataOf(
        "upload_id" to uploadInfoId,
        "clip_id" to s3Id,
        "name" to uploadName,
        "thumbnail" to thumbnail
    ))
}
