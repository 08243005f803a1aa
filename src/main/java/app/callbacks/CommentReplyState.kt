/*
 * Holds the display data for one reply under a comment: the author and content fields of
 * CommentListItemState, without a clip, nested replies or a track timestamp.
 */
package app.callbacks

import ui.model2.UserHandle

data class CommentReplyState(
    val commentId: String,
    val userId: String,
    val userDisplayName: String,
    val userHandle: UserHandle,
    val userAvatarUrl: String,
    val userCommentsBlocked: Boolean?,
    val content: String,
    val createdAt: String,
    val numLikes: Int,
    val parentId: String?,
    val reactionType: String?,
    val userMentions: List<*>?,
)
