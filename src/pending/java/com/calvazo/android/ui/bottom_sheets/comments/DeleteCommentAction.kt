package com.calvazo.android.ui.bottom_sheets.comments

import app.comments.CommentEntityType
import kotlinx.coroutines.CoroutineScope

/**
 * Click action that sends a delete request for one comment, passing along its parent and author.
 */
class DeleteCommentAction(
    private val eventSink: CommentsBottomSheetViewModel,
    private val commentId: String,
    private val parentId: String?,
    private val commentAuthor: CommentEntityType?,
) {
    /**
     * The coroutine scope is accepted but not used. The event is sent at once.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        eventSink.onEvent(
            CommentsBottomSheetEvent.OnDeleteComment(
                commentId = commentId,
                parentId = parentId,
                commentAuthor = commentAuthor,
            ),
        )
    }
}
