/*
 * Routes every comment operation (list, replies, post, react, report, delete) to the clip or the
 * hook comment service through a `when` over CommentEntityType, so a new entity type needs a
 * branch in every method. Each method makes exactly one service call and keeps its result in
 * Arrow's Either. A CallError passes through untouched, and only a success is mapped: through the
 * clip or hook mapper for comments, or through the shared replies mapper. Nothing is cached or
 * shared between calls.
 */
package comments

import app.callbacks.MentionState
import app.comments.Comment
import app.comments.CommentEntityType
import app.comments.CommentRepliesResponse
import app.comments.CommentsResponse
import app.comments.mapping.toClipComment
import app.comments.mapping.toCommentReplies
import app.comments.mapping.toHookComment
import app.mentions.toSchema
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.comments.ClipCommentsService
import com.calvazo.android.common_networking.remote.entities.CommentDeletionSchema
import com.calvazo.android.common_networking.remote.entities.CommentReactionSchema
import com.calvazo.android.common_networking.remote.entities.RemoteCommentPostBody
import com.calvazo.android.common_networking.remote.entities.RemoteCommentReactionBody
import com.calvazo.android.common_networking.remote.entities.RemoteReportCommentBody
import com.calvazo.android.common_networking.remote.hooks.HookCommentsService
import identifiers.Id

/**
 * Comments of songs and hooks: each call goes to the clip or the hook comment service, as the
 * entity type says, and comes back in the app's comment model.
 */
class CommentsRepository(
    private val clipCommentsService: ClipCommentsService,
    private val hookCommentsService: HookCommentsService,
) {
    /**
     * Fetches one page of an entity's top-level comments. The cursor and the order go to the
     * service exactly as given, nulls included, and the page's nextCursor comes back for the
     * caller to pass in next time.
     */
    suspend fun getComments(
        entityId: String,
        entityType: CommentEntityType,
        cursor: String?,
        order: String?,
    ): Either<CallError, CommentsResponse> = when (entityType) {
        CommentEntityType.Clip -> clipCommentsService.getCommentsByClipId(entityId, cursor, order).map {
            // Copies the page's next cursor, comment permission, disable reason and total count
            // into the app's response. Each result is converted with the clip mapper, and the
            // mapped list is wrapped in an ArrayList.
            CommentsResponse(it.nextCursor, ArrayList(it.results.map { c -> c.toClipComment() }), it.allowComment, it.disableReason, it.totalCount)
        }
        CommentEntityType.Hook -> hookCommentsService.getCommentsByHookId(entityId, cursor, order).map {
            // Same shape as the clip branch; the only difference is that each result goes through
            // the hook mapper.
            CommentsResponse(it.nextCursor, ArrayList(it.results.map { c -> c.toHookComment() }), it.allowComment, it.disableReason, it.totalCount)
        }
    }

    /**
     * Both services' reply responses go through the same toCommentReplies mapper, so the `when`
     * only picks which request to send. The cursor defaults to null and reaches the service
     * unchanged.
     */
    suspend fun getCommentReplies(
        commentId: String,
        entityType: CommentEntityType,
        cursor: String? = null,
    ): Either<CallError, CommentRepliesResponse> = when (entityType) {
        CommentEntityType.Clip -> clipCommentsService.getCommentRepliesByCommentId(commentId, cursor)
        CommentEntityType.Hook -> hookCommentsService.getCommentRepliesByCommentId(commentId, cursor)
    }.map { it.toCommentReplies() }

    /**
     * Posts a comment, or a reply when parentId is set; commentAtSeconds ties it to a moment of the
     * song.
     */
    suspend fun postComment(
        entityId: Id,
        entityType: CommentEntityType,
        comment: String,
        parentId: String?,
        mentions: List<MentionState>,
        commentAtSeconds: Double?,
    ): Either<CallError, Comment> {
        // One body serves both services. Mentions are converted to their schema form, so an empty
        // list sends an empty list, and parentId and commentAtSeconds may be null.
        val body = RemoteCommentPostBody(comment, parentId, mentions.map { it.toSchema() }, commentAtSeconds)
        return when (entityType) {
            // The service gets the raw id string from Id.value. The created comment comes back
            // through the mapper that matches the entity type.
            CommentEntityType.Clip -> clipCommentsService.postComment(entityId.value, body).map { it.toClipComment() }
            CommentEntityType.Hook -> hookCommentsService.postComment(entityId.value, body).map { it.toHookComment() }
        }
    }

    /**
     * The reaction string goes into the body unchanged, and the service's reaction schema is
     * returned without mapping.
     */
    suspend fun reactToComment(
        commentId: String,
        entityType: CommentEntityType,
        reaction: String,
    ): Either<CallError, CommentReactionSchema> = when (entityType) {
        CommentEntityType.Clip -> clipCommentsService.reactToComment(commentId, RemoteCommentReactionBody(reaction))
        CommentEntityType.Hook -> hookCommentsService.reactToComment(commentId, RemoteCommentReactionBody(reaction))
    }

    /**
     * The reason goes into a report body. A successful report returns the same reaction schema
     * type that reactToComment returns.
     */
    suspend fun reportComment(
        commentId: String,
        entityType: CommentEntityType,
        reason: String,
    ): Either<CallError, CommentReactionSchema> = when (entityType) {
        CommentEntityType.Clip -> clipCommentsService.reportComment(commentId, RemoteReportCommentBody(reason))
        CommentEntityType.Hook -> hookCommentsService.reportComment(commentId, RemoteReportCommentBody(reason))
    }

    /**
     * Only the comment id is sent. The deletion schema is returned unmapped, and a failed call
     * arrives as a CallError on the Either's left.
     */
    suspend fun deleteComment(
        commentId: String,
        entityType: CommentEntityType,
    ): Either<CallError, CommentDeletionSchema> = when (entityType) {
        CommentEntityType.Clip -> clipCommentsService.deleteComment(commentId)
        CommentEntityType.Hook -> hookCommentsService.deleteComment(commentId)
    }
}
