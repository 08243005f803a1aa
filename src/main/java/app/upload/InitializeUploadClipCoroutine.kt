/*
 * Asks the uploads service to start a clip for an upload, wrapping the schema id in an
 * UploadClipSchema, and returns the success value.
 */
package app.upload

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_networking.remote.entities.UploadClipSchema
import errors.CallErrors

/**
 * An error result is reported to Crashlytics and then thrown, so callers get a value or an
 * exception.
 */
internal suspend fun UploadFileAsClipWorker.initializeUploadClipCoroutine(
    uploadId: String,
    schemaId: String
) = when (
    val result = uploadsService.initializeUploadClip(
        uploadId,
        UploadClipSchema(schemaId),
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
