/*
 * Declares the Retrofit edit endpoints: starting a crop on one clip, polling an edit action's
 * status, and posting finish callbacks for ordinary and stem edits. Every call returns Either,
 * with CallError on the left for failures, and both finish calls yield Unit on success.
 */
package com.calvazo.android.common_networking.remote.edit

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.CropClipSpec
import com.calvazo.android.common_networking.remote.entities.EditActionCallbackSpec
import com.calvazo.android.common_networking.remote.entities.EditActionRequestSchema
import com.calvazo.android.common_networking.remote.entities.EditActionStatusSchema
import com.calvazo.android.common_networking.remote.entities.StemActionCallbackSpec
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

interface EditService {

    /**
     * Crop a single clip.
     */
    @POST("edit/crop/{clip_id}/")
    suspend fun editingApiCropClip(
        @Path("clip_id") clipId: String,
        @Body cropClipSpec: CropClipSpec
    ): Either<CallError, EditActionRequestSchema>


    /**
     * Retrieve the status of an edit action by clip_id.
     */
    @GET("edit/action/{action_clip_id}/")
    suspend fun editingApiGetActionStatus(
        @Path("action_clip_id") actionClipId: String
    ): Either<CallError, EditActionStatusSchema>


    /**
     * Handles the webhook for finishing an edit action.
     */
    @POST("edit/webhook/finish/")
    suspend fun editingApiFinishEditAction(
        @Body editActionCallbackSpec: EditActionCallbackSpec
    ): Either<CallError, Unit>


    /**
     * Handles the finishing of a stem edit action.
     */
    @POST("edit/webhook/finish-stems/")
    suspend fun editingApiFinishStemAction(
        @Body stemActionCallbackSpec: StemActionCallbackSpec
    ): Either<CallError, Unit>
}
