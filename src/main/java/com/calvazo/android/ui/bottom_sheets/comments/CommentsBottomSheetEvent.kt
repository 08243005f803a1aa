/*
 * Defines the actions the comments bottom sheet can send, each tagged with the CommentsBottomSheet
 * screen; every subtype here keeps the default keepEventForAnalytics of true.
 */
package com.calvazo.android.ui.bottom_sheets.comments

import app.comments.CommentEntityType
import app.mvi.TrackedEvent
import identifiers.Id
import kotlin.time.Duration

sealed class CommentsBottomSheetEvent(
    keepEventForAnalytics: Boolean = true,
) : TrackedEvent(screen = "CommentsBottomSheet", keepEventForAnalytics = keepEventForAnalytics) {
    data class OnGetCommentReplies(
        val commentId: Id,
        val entityType: CommentEntityType
    ) : CommentsBottomSheetEvent()

    /**
     * replyTargetId is nullable, so a post may target no reply.
     */
    data class OnPostComment(
        val entityId: Id,
        val entityType: CommentEntityType,
        val replyTargetId: Id?
    ) : CommentsBottomSheetEvent()

    /**
     * parentCommentId is nullable, so a reaction need not name a parent comment.
     */
    data class OnReactToComment(
        val commentId: Id,
        val entityType: CommentEntityType,
        val reaction: String,
        val parentCommentId: Id?
    ) : CommentsBottomSheetEvent()

    data class OnTimecodeClicked(
        val timecode: Duration,
    ) : CommentsBottomSheetEvent()


    /**
     * Deletion carries the comment id together with its entity id and type.
     */
    data class OnDeleteComment(
        val commentId: Id,
        val entityId: Id,
        val entityType: CommentEntityType,
    ) : CommentsBottomSheetEvent()
}
