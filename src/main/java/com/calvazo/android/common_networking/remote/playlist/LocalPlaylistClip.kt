/*
 * Holds one playlist clip as a kotlinx-serializable record: its media URLs and type, creator
 * details, counts, tags, timestamps and prompt, status and model-name strings.
 */
package com.calvazo.android.common_networking.remote.playlist

import com.calvazo.android.common_core_utils.constants.ReactionType
import com.calvazo.android.common_core_utils.constants.MediaType
import kotlinx.serialization.Serializable

/**
 * Only isPublic and reaction have defaults (false and null), so only those two may be left out of
 * serialized input; every other property has no default, nullable or not.
 */
@Serializable
data class LocalPlaylistClip(
    val clipId: String,
    val commentCount: Int?,
    val mediaType: MediaType,
    val mediaUrl: String,
    val videoCoverUrl: String?,
    val tags: String,
    val displayTags: String?,
    val avatarImageUrl: String?,
    val imageLargeUrl: String?,
    val imageUrl: String?,
    val createdAt: String,
    val displayName: String?,
    val handle: String?,
    val userId: String?,
    val title: String?,
    val upvoteCount: Int,
    val playCount: Int,
    val isPublic: Boolean = false,
    val reaction: ReactionType? = null,
    val prompt: String?,
    val status: String?,
    val modelName: String?
)
