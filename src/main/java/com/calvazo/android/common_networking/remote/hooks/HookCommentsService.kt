/*
 * Declares the Retrofit calls for comments on hooks: listing a hook's comments and a comment's
 * replies page by page, plus posting, deleting, reacting to and reporting comments. Each is a
 * suspend function whose result comes back as an Either, with a CallError on the left for a failed
 * call instead of a thrown exception, so callers branch on the returned value.
 */
package com.calvazo.android.common_networking.remote.hooks

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.CommentDeletionSchema
import com.calvazo.android.common_networking.remote.entities.CommentReactionSchema
import com.calvazo.android.common_networking.remote.entities.CommentRepliesSchema
import com.calvazo.android.common_networking.remote.entities.HookCommentSchema
import com.calvazo.android.common_networking.remote.entities.HookCommentsSchema
import com.calvazo.android.common_networking.remote.entities.RemoteCommentPostBody
import com.calvazo.android.common_networking.remote.entities.RemoteCommentReactionBody
import com.calvazo.android.common_networking.remote.entities.RemoteReportCommentBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HookCommentsService {

    /**
     * The hook id sits between two comments segments, e.g. id h1 requests
     * video/hooks/comments/h1/comments. Retrofit leaves cursor and order out of the query when
     * they are null.
     */
    @GET("video/hooks/comments/{hook_id}/comments")
    suspend fun getCommentsByHookId(
        @Path("hook_id") id: String,
        @Query("cursor") cursor: String? = null,
        @Query("order") order: String? = null
    ): Either<CallError, HookCommentsSchema>

    /**
     * Uses the same comments prefix as the list call but is keyed by a comment id; a null cursor
     * is left out of the query.
     */
    @GET("video/hooks/comments/{comment_id}/replies")
    suspend fun getCommentRepliesByCommentId(
        @Path("comment_id") commentId: String,
        @Query("cursor") cursor: String? = null
    ): Either<CallError, CommentRepliesSchema>

    @POST("video/hooks/comments/{comment_id}/report")
    suspend fun reportComment(
        @Path("comment_id") commentId: String,
        @Body body: RemoteReportCommentBody
    ): Either<CallError, CommentReactionSchema>

    @POST("video/hooks/comments/{comment_id}/reaction")
    suspend fun reactToComment(
        @Path("comment_id") id: String,
        @Body body: RemoteCommentReactionBody
    ): Either<CallError, CommentReactionSchema>

    @DELETE("video/hooks/comments/{comment_id}")
    suspend fun deleteComment(
        @Path("comment_id") commentId: String
    ): Either<CallError, CommentDeletionSchema>

    /**
     * Posting is keyed by the hook id, not a comment id, under the same comments prefix.
     */
    @POST("video/hooks/comments/{hook_id}/comment")
    suspend fun postComment(
        @Path("hook_id") id: String,
        @Body body: RemoteCommentPostBody
    ): Either<CallError, HookCommentSchema>
}
