/*
 * Holds one reply: its author, text, like count and optional parent id; unlike Comment, it has no
 * entity link, nested replies or track timestamp.
 */
package app.comments

import ids.EntityId
import ui.model2.UserHandle

data class CommentReply(
    val id: EntityId,
    val userId: String,
    val userDisplayName: String,
    val userHandle: UserHandle,
    val userAvatarUrl: String,
    val userCommentsBlocked: Boolean?,
    val content: String,
    val createdAt: String,
    val numLikes: Int,
    val parentId: EntityId?,
    val reactionType: String?,
    val userMentions: List<*>?
)
