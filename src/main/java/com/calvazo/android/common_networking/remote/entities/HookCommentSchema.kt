/*
 * Describes one comment record exchanged as JSON, with each snake_case key mapped to a Kotlin
 * property through kotlinx.serialization. A record can hold nested replies, mentions and a
 * continuation token for fetching more replies.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, keys without a default (id, content, num_likes, and also nullable
 * hook_id) must be present or decoding fails. Keys with a null default may be omitted. The var
 * fields can be changed after decoding.
 */
@Serializable
data class HookCommentSchema(
    @SerialName("id")
    val id: String,
    @SerialName("hook_id")
    val hookId: String?,
    @SerialName("user_id")
    val userId: String,
    @SerialName("user_display_name")
    val userDisplayName: String,
    @SerialName("user_handle")
    val userHandle: String,
    @SerialName("user_avatar_url")
    val userAvatarUrl: String,
    @SerialName("user_comments_blocked")
    val userCommentsBlocked: Boolean? = null,
    @SerialName("content")
    val content: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("num_likes")
    var numLikes: Int,
    @SerialName("parent_id")
    val parentId: String? = null,
    @SerialName("num_replies")
    val numReplies: Int? = null,
    @SerialName("replies")
    val replies: List<CommentReplySchema>? = null,
    @SerialName("reply_continuation_token")
    val replyContinuationToken: String? = null,
    @SerialName("track_timestamp")
    val trackTimestamp: Double? = null,
    @SerialName("reaction_type")
    var reactionType: String? = null,
    @SerialName("user_mentions")
    var userMentions: List<MentionSchema>? = null,
    @SerialName("entity_type")
    var entityType: String? = null
)
