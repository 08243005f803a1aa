/*
 * Declares the Retrofit endpoints for clip comments: listing a clip's comments and a comment's
 * replies, then posting, reporting, reacting to and deleting comments. Every method is a suspend
 * function that returns Either, so callers branch on a CallError on the left rather than
 * inspecting a raw Response.
 */
package com.calvazo.android.common_networking.remote.comments

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.ClipCommentSchema
import com.calvazo.android.common_networking.remote.entities.ClipCommentsSchema
import com.calvazo.android.common_networking.remote.entities.CommentDeletionSchema
import com.calvazo.android.common_networking.remote.entities.CommentReactionSchema
import com.calvazo.android.common_networking.remote.entities.CommentRepliesSchema
import com.calvazo.android.common_networking.remote.entities.RemoteCommentPostBody
import com.calvazo.android.common_networking.remote.entities.RemoteCommentReactionBody
import com.calvazo.android.common_networking.remote.entities.RemoteReportCommentBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The listing calls page through cursor and order query values, and leaving either one null omits
 * it from the URL. reactToComment binds its id argument to a placeholder named clip_id inside the
 * comment/ route. Both reportComment and reactToComment decode their reply as
 * CommentReactionSchema.
 */
interface ClipCommentsService {

    /**
     * Returns the comments on a clip.
     */
    @GET("gen/{clip_id}/comments")
    suspend fun getCommentsByClipId(
        @Path("clip_id") id: String,
        @Query("cursor") cursor: String? = null,
        @Query("order") order: String? = null,
    ): Either<CallError, ClipCommentsSchema>

    /**
     * Returns the replies on a comment.
     */
    @GET("comment/{comment_id}/replies")
    suspend fun getCommentRepliesByCommentId(
        @Path("comment_id") commentId: String,
        @Query("cursor") cursor: String? = null,
    ): Either<CallError, CommentRepliesSchema>

    /**
     * Posts a comment & returns the newly-created comment object.
     */
    @POST("gen/{clip_id}/comment")
    suspend fun postComment(
        @Path("clip_id") id: String,
        @Body body: RemoteCommentPostBody,
    ): Either<CallError, ClipCommentSchema>

    /**
     * Reports a comment.
     */
    @POST("comment/{comment_id}/report")
    suspend fun reportComment(
        @Path("comment_id") commentId: String,
        @Body body: RemoteReportCommentBody,
    ): Either<CallError, CommentReactionSchema>

    /**
     * Reacts to a comment.
     */
    @POST("comment/{clip_id}/reaction")
    suspend fun reactToComment(
        @Path("clip_id") id: String,
        @Body body: RemoteCommentReactionBody,
    ): Either<CallError, CommentReactionSchema>

    /**
     * Delete a comment.
     */
    @DELETE("comment/{comment_id}")
    suspend fun deleteComment(
        @Path("comment_id") commentId: String,
    ): Either<CallError, CommentDeletionSchema>
}
