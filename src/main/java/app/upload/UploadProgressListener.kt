package app.upload

import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_networking.remote.entities.CountingRequestBody
import com.calvazo.android.common_networking.remote.entities.UploadRequestStatusSchema
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Receives the bytes sent so far of a file upload and publishes them as the worker's Uploading
 * progress, in percent of the content length (-1 when the length is unknown).
 */
class UploadProgressListener(
    private val statusRef: Ref.ObjectRef<UploadRequestStatusSchema>,
    private val scope: CoroutineScope,
    private val worker: UploadFileAsClipWorker,
    private val clipId: String,
    private val uploadId: String,
) : CountingRequestBody.Listener {
    override fun onProgress(bytesWritten: Long, contentLength: Long) {
        val percent = if (contentLength > 0) bytesWritten * 100f / contentLength else -1f
        scope.launch {
            worker.updateUploadStage(
                uploadInfoId = clipId,
                uploadName = uploadId,
                thumbnail = statusRef.element?.imageUrl,
                stage = UploadStage.Uploading,
                percent = percent,
            )
        }
    }
}
