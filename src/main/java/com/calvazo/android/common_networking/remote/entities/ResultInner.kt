/*
 * Maps one JSON object onto a single Kotlin value through kotlinx.serialization, with @SerialName
 * translating snake_case keys into camelCase properties. The one shape holds media URLs, model
 * details, owner and profile fields, paging numbers, play and vote counts, nested playlist clips,
 * stats and caption data. Every property is nullable, so a decoded instance may hold any mix of
 * these fields.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.CaptionMentionsSchema
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, a property without a default value must have its key present, even
 * when the value is null; a missing key such as video_url makes decoding throw. Properties with
 * defaults may be absent: status becomes "complete", title, name and description become "",
 * isFollowing becomes false, and the rest become null. An explicit JSON null still yields null, so
 * {"status": null} gives a null status rather than "complete".
 */
@Serializable
data class ResultInner(
    val id: String?,
    @SerialName("video_url") val videoUrl: String?,
    @SerialName("video_cover_url") val videoCoverUrl: String?,
    @SerialName("preview_url") val previewUrl: String?,
    @SerialName("audio_url") val audioUrl: String?,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("image_large_url") val imageLargeUrl: String?,
    @SerialName("is_video_pending") val isVideoPending: Boolean?,
    @SerialName("major_model_version") val majorModelVersion: String?,
    @SerialName("model_name") val modelName: String?,
    val metadata: GenMetadataSchema?,
    @SerialName("is_liked") val isLiked: Boolean?,
    @SerialName("user_id") val userId: String?,
    @SerialName("display_name") val displayName: String?,
    @SerialName("display_tags") val displayTags: String?,
    val handle: String?,
    @SerialName("is_handle_updated") val isHandleUpdated: Boolean?,
    @SerialName("avatar_image_url") val avatarImageUrl: String?,
    @SerialName("is_trashed") val isTrashed: Boolean?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("is_public") val isPublic: Boolean?,
    @SerialName("playlist_clips") val playlistClips: List<PlaylistClipSchema>? = null,
    @SerialName("num_total_results") val numTotalResults: Int?,
    @SerialName("current_page") val currentPage: Int?,
    @SerialName("is_owned") val isOwned: Boolean?,
    @SerialName("user_display_name") val userDisplayName: String?,
    @SerialName("user_handle") val userHandle: String?,
    @SerialName("user_avatar_image_url") val userAvatarImageUrl: String?,
    @SerialName("external_user_id") val externalUserId: String?,
    val stats: ProfileStatsSchema?,
    val status: String? = "complete",
    val title: String? = "",
    @SerialName("play_count") val playCount: Int? = null,
    @SerialName("upvote_count") val upvoteCount: Int? = null,
    @SerialName("dislike_count") val dislikeCount: Int? = null,
    @SerialName("flag_count") val flagCount: Int? = null,
    @SerialName("skip_count") val skipCount: Int? = null,
    val name: String? = "",
    val description: String? = "",
    @SerialName("is_discover_playlist") val isDiscoverPlaylist: Boolean? = null,
    @SerialName("is_following") val isFollowing: Boolean? = false,
    @SerialName("comment_count") val commentCount: Int?,
    val caption: String?,
    @SerialName("caption_mentions") val captionMentions: CaptionMentionsSchema?,
    @SerialName("download_disabled_reason") val downloadDisabledReason: String?
)
