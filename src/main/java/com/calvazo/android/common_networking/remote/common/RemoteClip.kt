package com.calvazo.android.common_networking.remote.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A clip as the API lists it (feeds, playlists, generation results). */
@Serializable
data class RemoteClip(
    val id: String,
    val status: String? = null,
    val title: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("audio_url") val audioUrl: String? = null,
    @SerialName("image_large_url") val imageLargeUrl: String? = null,
    @SerialName("video_cover_url") val videoCoverUrl: String? = null,
    @SerialName("preview_url") val previewUrl: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("user_id") val userId: String? = null,
    val handle: String? = null,
    @SerialName("avatar_image_url") val avatarImageUrl: String? = null,
    val caption: String? = null,
    @SerialName("caption_mentions") val captionMentions: CaptionMentionsSchema? = null,
    @SerialName("is_public") val isPublic: Boolean? = null,
    @SerialName("model_name") val modelName: String? = null,
    @SerialName("major_model_version") val majorModelVersion: String? = null,
    @SerialName("display_tags") val displayTags: String? = null,
    @SerialName("download_disabled_reason") val downloadDisabledReason: String? = null,
    @SerialName("play_count") val playCount: Int? = null,
    @SerialName("comment_count") val commentCount: Int? = null,
    @SerialName("upvote_count") val upvoteCount: Int? = null,
    @SerialName("clip_reaction") val clipReaction: RemoteClipReaction? = null,
    @SerialName("metadata") val clipMetadata: RemoteClipMetadata = RemoteClipMetadata(),
)
