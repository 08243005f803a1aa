package com.calvazo.android.ui.bottom_sheets.comments

import app.comments.CommentEntityType
import kotlinx.coroutines.CoroutineScope
import identifiers.Id

/**
 * Click action that sends a delete request for one comment, naming the song or hook it is on.
 */
class DeleteCommentAction(
    private val eventSink: CommentsBottomSheetViewModel,
    private val commentId: String,
    private val entityId: String,
    private val entityType: CommentEntityType,
) {
    /**
     * The coroutine scope is accepted but not used. The event is sent at once.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        eventSink.onEvent(
            CommentsBottomSheetEvent.OnDeleteComment(
                commentId = Id(commentId),
                entityId = Id(entityId),
                entityType = entityType,
            ),
        )
    }
}
