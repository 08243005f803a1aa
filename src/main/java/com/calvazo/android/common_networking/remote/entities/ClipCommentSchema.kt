package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Comment payload returned from the server for clip comments.
 */
@Serializable
data class ClipCommentSchema(
    val id: String,
    @SerialName("clip_id") val clipId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("user_display_name") val userDisplayName: String,
    @SerialName("user_handle") val userHandle: String,
    @SerialName("user_avatar_url") val userAvatarUrl: String,
    @SerialName("user_comments_blocked") val userCommentsBlocked: Boolean? = null,
    val content: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("num_likes") var numLikes: Int,
    @SerialName("parent_id") val parentId: String? = null,
    @SerialName("num_replies") val numReplies: Int? = null,
    val replies: List<CommentReplySchema>? = null,
    @SerialName("reply_continuation_token") val replyContinuationToken: String? = null,
    /** Position in the track the comment is tied to. */
    @SerialName("track_timestamp") val trackTimestamp: Double? = null,
    @SerialName("reaction_type") var reactionType: String? = null,
    @SerialName("user_mentions") var userMentions: List<MentionSchema>? = null,
)
