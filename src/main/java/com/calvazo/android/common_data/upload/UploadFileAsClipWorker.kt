package com.calvazo.android.common_data.upload

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.upload.UploadStage
import app.upload.uploadClip
import com.calvazo.android.common_networking.remote.aws.AwsUploadService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.uploads.UploadsService
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration

/**
 * Background work that turns an audio file into a clip: the steps are in app.upload.uploadClip.
 * Input data: "file_uri" and "upload_name"; progress and output data are read by the upload
 * status mapping (MappingCollector kinds 5 and 6).
 */
class UploadFileAsClipWorker internal constructor(
    val context: Context,
    params: WorkerParameters,
    internal val uploadsService: UploadsService,
    internal val awsUploadService: AwsUploadService,
    internal val genService: GenService,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = performUpload()

    suspend fun performUpload(): Result = coroutineScope { uploadClip(this@UploadFileAsClipWorker, this) }

    /**
     * Publishes the current step as work progress; percent is -1 when unknown.
     */
    suspend fun updateUploadStage(
        uploadInfoId: String? = null,
        uploadName: String,
        thumbnail: String? = null,
        stage: UploadStage,
        percent: Float = -1f,
    ) {
        setProgress(
            workDataOf(
                "step" to stage.name,
                "upload_id" to uploadInfoId,
                "name" to uploadName,
                "thumbnail" to thumbnail,
                "percent" to percent,
            )
        )
    }

    /**
     * Runs coroutine up to retries + 1 times, waiting waitTime after each failure; the last
     * failure is returned.
     */
    suspend fun <T> runWithRetry(retries: Int, waitTime: Duration, coroutine: suspend () -> T): kotlin.Result<T> {
        var result = runCatching { coroutine() }
        var attempt = 0
        while (result.isFailure && attempt < retries) {
            attempt++
            delay(waitTime)
            result = runCatching { coroutine() }
        }
        return result
    }

    /**
     * Builds this worker with its services; registered under this class's name in the app's
     * worker factory.
     */
    class Factory internal constructor(
        private val uploadsService: UploadsService,
        private val awsUploadService: AwsUploadService,
        private val genService: GenService,
    ) : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters,
        ): ListenableWorker =
            UploadFileAsClipWorker(appContext, workerParameters, uploadsService, awsUploadService, genService)
    }
}
