/*
 * Requests upload information for a new audio file from the uploads service and returns the
 * success value, or reports an error result to Crashlytics and then throws it.
 */
package app.upload

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_networking.remote.entities.UploadRequestSpec
import errors.CallErrors

/**
 * Takes no arguments; the request always declares a wav extension.
 */
internal suspend fun UploadFileAsClipWorker.requestAudioUploadInfoCoroutine() =
    when (
        val result = uploadsService.requestInfoForAudioUpload(
            UploadRequestSpec(extension = "wav")
        )
    ) {
        is Either.Left -> {
            // Report the failure, then throw a fresh exception for the same error.
            val error = CallErrors.toThrowable(result.value)
            FirebaseCrashlytics.getInstance().recordException(error)
            throw CallErrors.toThrowable(result.value)
        }
        is Either.Right -> result.value
    }
