/*
 * Holds one generated clip as decoded by kotlinx.serialization, with snake_case JSON keys mapped
 * to camelCase properties through SerialName and the id looked up through a contextual serializer.
 * The nested metadata, reaction and caption mention objects are decoded by their own serializers.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, only properties with a default may be missing from the payload; the
 * others, including nullable ones such as videoUrl or captionMentions, must appear, even as null.
 * A missing key takes the default, but an explicit null does not: without play_count, playCount is
 * 0, while "play_count": null gives null.
 */
@Serializable
data class GeneratedClipSSRSchema(
    @Contextual
    val id: String,
    @SerialName("video_url")
    val videoUrl: String?,
    @SerialName("video_cover_url")
    val videoCoverUrl: String?,
    @SerialName("preview_url")
    val previewUrl: String?,
    @SerialName("audio_url")
    val audioUrl: String?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("image_large_url")
    val imageLargeUrl: String?,
    @SerialName("is_video_pending")
    val isVideoPending: Boolean?,
    @SerialName("major_model_version")
    val majorModelVersion: String,
    @SerialName("model_name")
    val modelName: String,
    val metadata: GenMetadataSchema,
    val reaction: UserReaction?,
    @SerialName("display_name")
    val displayName: String?,
    @SerialName("display_tags")
    val displayTags: String?,
    val handle: String?,
    @SerialName("is_handle_updated")
    val isHandleUpdated: Boolean,
    @SerialName("avatar_image_url")
    val avatarImageUrl: String?,
    @SerialName("user_id")
    val userId: String?,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("is_following_creator")
    val isFollowingCreator: Boolean? = null,
    val status: String? = "complete",
    val title: String? = "",
    val caption: String? = null,
    @SerialName("caption_mentions")
    val captionMentions: CaptionsMentionsSpec?,
    @SerialName("play_count")
    val playCount: Int? = 0,
    @SerialName("upvote_count")
    val upvoteCount: Int? = 0,
    @SerialName("is_public")
    val isPublic: Boolean? = false,
    @SerialName("comment_count")
    val commentCount: Int? = null,
    @SerialName("allow_comments")
    val allowComments: Boolean? = null,
    @SerialName("download_disabled_reason")
    val downloadDisabledReason: String? = null,
)
