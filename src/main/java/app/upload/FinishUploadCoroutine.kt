/*
 * Tells the uploads service to finish processing the upload named by the schema's id, passing the
 * upload id.
 */
package app.upload

import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_networking.remote.entities.FinishUploadSpec
import com.calvazo.android.common_networking.remote.entities.UploadRequestSchema

internal suspend fun UploadFileAsClipWorker.finishUploadCoroutine(
    schema: UploadRequestSchema,
    uploadId: String
) {
    // The return value is ignored.
    uploadsService.finishProcessingUpload(
        schema.id,
        FinishUploadSpec("audio_recording", uploadId),
    )
}
