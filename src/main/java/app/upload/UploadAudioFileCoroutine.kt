/*
 * Streams the file at a content uri to awsUploadService as a form built from the schema's fields.
 * The request body is wrapped in a CountingRequestBody that reports to an UploadProgressListener
 * built from the status reference, scope, worker, clip id and upload id.
 */
package app.upload

import android.net.Uri
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_networking.remote.entities.CountingRequestBody
import com.calvazo.android.common_networking.remote.entities.InputStreamRequestBody
import com.calvazo.android.common_networking.remote.entities.UploadRequestSchema
import com.calvazo.android.common_networking.remote.entities.UploadRequestStatusSchema
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import network.createFilePart
import okhttp3.MediaType.Companion.toMediaType

internal suspend fun UploadFileAsClipWorker.uploadAudioFileCoroutine(
    inputFileUri: Uri,
    schema: UploadRequestSchema,
    statusRef: Ref.ObjectRef<UploadRequestStatusSchema>,
    scope: CoroutineScope,
    clipId: String,
    uploadId: String
) {
    // openInputStream can return null, and error turns that case into an IllegalStateException.
    val inputStream = context.contentResolver.openInputStream(inputFileUri)
        ?: error("failed to open upload file InputStream")

    // use closes the stream once uploadFile returns or throws, so the upload has to finish reading
    // the stream inside this block.
    inputStream.use {
        val mediaType = "media/wav".toMediaType()

        val inputStreamRequestBody = InputStreamRequestBody(mediaType, inputStream)

        val progressListener = UploadProgressListener(
            statusRef, scope, this@uploadAudioFileCoroutine, clipId, uploadId,
        )

        // The upload response is not inspected here.
        awsUploadService.uploadFile(
            schema.fields,
            createFilePart(
                inputFileUri.path,
                CountingRequestBody(
                    inputStreamRequestBody,
                    progressListener
                )
            )
        )
    }
}
