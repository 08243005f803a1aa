/*
 * Declares the Retrofit calls for the upload flow as suspend functions; all but one return an
 * Arrow Either, so a failed call comes back as a Left CallError instead of an exception. Audio and
 * video uploads both start by posting the same UploadRequestSpec, and later audio steps name one
 * upload through the upload_id path segment.
 */
package com.calvazo.android.common_networking.remote.uploads

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.FinishUploadSpec
import com.calvazo.android.common_networking.remote.entities.PostUploadVideoResponse
import com.calvazo.android.common_networking.remote.entities.UploadCallbackSpec
import com.calvazo.android.common_networking.remote.entities.UploadClipSchema
import com.calvazo.android.common_networking.remote.entities.UploadRequestSchema
import com.calvazo.android.common_networking.remote.entities.UploadRequestSpec
import com.calvazo.android.common_networking.remote.entities.UploadRequestStatusSchema
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UploadsService {

    @POST("uploads/audio/")
    suspend fun requestInfoForAudioUpload(
        @Body uploadRequestSpec: UploadRequestSpec
    ): Either<CallError, UploadRequestSchema>

    /**
     * Same as above but for video uploads
     */
    @POST("uploads/video/")
    suspend fun requestInfoForUploadVideo(
        @Body uploadRequestSpec: UploadRequestSpec
    ): Either<CallError, PostUploadVideoResponse>

    /**
     * Only the audio path is queried here, keyed by the id in the URL.
     */
    @GET("uploads/audio/{upload_id}/")
    suspend fun getUploadStatus(
        @Path("upload_id") uploadId: String
    ): Either<CallError, UploadRequestStatusSchema>

    /**
     * With no declared return type, Retrofit reports a failure here by throwing rather than as a
     * Left value.
     */
    @POST("uploads/audio/{upload_id}/upload-finish/")
    suspend fun finishProcessingUpload(
        @Path("upload_id") uploadId: String,
        @Body finishUploadSpec: FinishUploadSpec
    )

    /**
     * The same UploadClipSchema type is both sent and returned.
     */
    @POST("uploads/audio/{upload_id}/initialize-clip/")
    suspend fun initializeUploadClip(
        @Path("upload_id") uploadId: String,
        @Body uploadClipSchema: UploadClipSchema
    ): Either<CallError, UploadClipSchema>

    /**
     * The URL carries no upload id, so only the body tells this call apart.
     */
    @POST("uploads/webhook/finish/")
    suspend fun finishUploadModal(
        @Body uploadCallbackSpec: UploadCallbackSpec
    ): Either<CallError, Unit>

}
