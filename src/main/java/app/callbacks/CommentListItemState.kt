/*
 * Holds the display data for one comment in a list: author, content, like count, reaction and
 * mentions, plus its replies as CommentReplyState items and a token for loading more of them.
 */
package app.callbacks

import kotlin.time.Duration
import app.comments.CommentEntityType
import ui.model2.UserHandle

/**
 * Being a data class, two items are equal only when every field matches, including the reply and
 * mention lists.
 */
data class CommentListItemState(
    val commentId: String,
    val clipId: String,
    val userId: String,
    val userDisplayName: String,
    val userHandle: UserHandle,
    val userAvatarUrl: String,
    val userCommentsBlocked: Boolean?,
    val content: String,
    val createdAt: String,
    val numLikes: Int,
    val parentId: String? = null,
    val numReplies: Int?,
    val replies: List<CommentReplyState>?,
    val replyContinuationToken: String? = null,
    val trackTimestamp: Duration?,
    val reactionType: String?,
    val userMentions: List<*>?,
    val entityType: CommentEntityType,
)
