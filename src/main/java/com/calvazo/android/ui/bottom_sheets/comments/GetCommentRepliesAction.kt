/*
 * Forwards a request to load the replies for one comment to the comments bottom sheet view model,
 * turning the stored item's string ID into an Id.
 */
package com.calvazo.android.ui.bottom_sheets.comments

import app.callbacks.CommentListItemState
import app.comments.CommentEntityType
import identifiers.Id

class GetCommentRepliesAction(
    private val eventSink: CommentsBottomSheetViewModel,
    private val comment: CommentListItemState,
    private val entityType: CommentEntityType,
) : () -> Unit {
    override fun invoke() {
        eventSink.onEvent(
            CommentsBottomSheetEvent.OnGetCommentReplies(
                commentId = Id(comment.commentId),
                entityType = entityType,
            ),
        )
    }
}
