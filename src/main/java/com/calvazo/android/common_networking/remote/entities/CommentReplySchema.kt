/*
 * Describes one comment reply as JSON for kotlinx.serialization, with SerialName mapping
 * snake_case keys onto these properties.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults are required, so decoding fails if any is missing; the nullable ones
 * with defaults become null when absent, and userMentions alone can be reassigned.
 */
@Serializable
data class CommentReplySchema(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("user_display_name") val userDisplayName: String,
    @SerialName("user_handle") val userHandle: String,
    @SerialName("user_avatar_url") val userAvatarUrl: String,
    @SerialName("user_comments_blocked") val userCommentsBlocked: Boolean? = null,
    val content: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("num_likes") val numLikes: Int,
    @SerialName("parent_id") val parentId: String? = null,
    @SerialName("reaction_type") val reactionType: String? = null,
    @SerialName("user_mentions") var userMentions: List<MentionSchema>? = null
)
