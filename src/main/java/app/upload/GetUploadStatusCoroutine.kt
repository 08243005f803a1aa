/*
 * Fetches one upload's status from the uploads service and returns the success value, or reports
 * an error result to Crashlytics and then throws it.
 */
package app.upload

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import errors.CallErrors

internal suspend fun UploadFileAsClipWorker.getUploadStatusCoroutine(uploadId: String) =
    when (val result = uploadsService.getUploadStatus(uploadId)) {
        is Either.Left -> {
            // Report the failure, then throw a fresh exception for the same error.
            val error = CallErrors.toThrowable(result.value)
            FirebaseCrashlytics.getInstance().recordException(error)
            // Callers never see a Left; they get a value or an exception.
            throw CallErrors.toThrowable(result.value)
        }
        is Either.Right -> result.value
    }
