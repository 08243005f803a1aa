/*
 * One flat item shape that can hold a clip or a playlist: clip fields come first, playlist fields
 * after the note below. Every property is nullable with a null default, so an item decodes from
 * whichever subset of keys the server sends.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.CaptionMentionsSchema
import com.calvazo.android.common_networking.remote.common.RemoteClipMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaItemRemoteEntity(
    val id: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    val status: String? = null,
    val title: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("audio_url") val audioUrl: String? = null,
    @SerialName("video_cover_url") val videoCoverUrl: String? = null,
    @SerialName("preview_url") val previewUrl: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("user_id") val userId: String? = null,
    val handle: String? = null,
    @SerialName("avatar_image_url") val avatarImageUrl: String? = null,
    val caption: String? = null,
    @SerialName("caption_mentions") val captionMentions: CaptionMentionsSchema? = null,
    @SerialName("comment_count") val commentCount: Int? = null,
    @SerialName("display_tags") val displayTags: String? = null,
    @SerialName("download_disabled_reason") val downloadDisabledReason: String? = null,
    @SerialName("is_public") val isPublic: Boolean? = null,
    @SerialName("major_model_version") val majorModelVersion: String? = null,
    @SerialName("model_name") val modelName: String? = null,
    @SerialName("play_count") val playCount: Int? = null,
    @SerialName("upvote_count") val upvoteCount: Int? = null,
    @SerialName("redirect_url") val redirectUrl: String? = null,
    val reaction: UserReaction? = null,
    val metadata: RemoteClipMetadata? = null,
    // A playlist of a "playlist_list" section: its name, owner and counts.
    val name: String? = null,
    val description: String? = null,
    @SerialName("playlist_clips") val playlistClips: List<PlaylistClipSchema>? = null,
    @SerialName("user_display_name") val userDisplayName: String? = null,
    @SerialName("user_handle") val userHandle: String? = null,
    @SerialName("user_avatar_image_url") val userAvatarImageUrl: String? = null,
    @SerialName("dislike_count") val dislikeCount: Int? = null,
    @SerialName("flag_count") val flagCount: Int? = null,
    @SerialName("skip_count") val skipCount: Int? = null,
    @SerialName("song_count") val songCount: Int? = null,
)
