/*
 * Immutable value for one top-level comment on an entity: author details, text and like count,
 * plus an optional first batch of replies and a continuation token for fetching more.
 */
package app.comments

import ids.EntityId
import kotlin.time.Duration
import ui.model2.UserHandle

/**
 * Data-class equality compares every field, including the nested replies list.
 */
data class Comment(
    val id: EntityId,
    val entityId: EntityId,
    val entityType: CommentEntityType,
    val userId: String,
    val userDisplayName: String,
    val userHandle: UserHandle,
    val userAvatarUrl: String,
    val userCommentsBlocked: Boolean?,
    val content: String,
    val createdAt: String,
    val numLikes: Int,
    val parentId: EntityId?,
    val numReplies: Int?,
    val replies: List<CommentReply>?,
    val replyContinuationToken: String?,
    val trackTimestamp: Duration?,
    val reactionType: String?,
    val userMentions: List<*>?
)
