/*
 * Describes one generated clip as decoded by kotlinx.serialization, mapping snake_case keys to
 * Kotlin properties and carrying optional nested generation metadata.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import com.calvazo.android.common_networking.remote.entities.GenMetadataSchema
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys with defaults (title, status and the play, comment and upvote counts) may be missing and
 * then take those values, so an absent status becomes complete. The id, createdAt, model fields
 * and three flags have no default, so decoding fails when any of them is absent.
 */
@Serializable
data class GeneratedClipSchema(
    val id: String,
    val title: String = "",
    @SerialName("image_large_url")
    val imageLargeUrl: String?,
    @SerialName("audio_url")
    val audioUrl: String?,
    @SerialName("display_name")
    val displayName: String?,
    @SerialName("play_count")
    val playCount: Int = 0,
    @SerialName("major_model_version")
    val majorModelVersion: String,
    @SerialName("model_name")
    val modelName: String,
    @SerialName("is_liked")
    val isLiked: Boolean,
    @SerialName("is_handle_updated")
    val isHandleUpdated: Boolean,
    @SerialName("is_trashed")
    val isTrashed: Boolean,
    @SerialName("created_at")
    val createdAt: String,
    val status: String = "complete",
    val handle: String?,
    @SerialName("avatar_image_url")
    val avatarImageUrl: String?,
    @SerialName("user_id")
    val userId: String?,
    @SerialName("comment_count")
    val commentCount: Int = 0,
    @SerialName("upvote_count")
    val upvoteCount: Int = 0,
    val metadata: GenMetadataSchema?
)
