/*
 * Holds one project decoded by kotlinx.serialization from JSON with snake_case keys, carrying its
 * clips, pinned clips, ownership and trash flags, clip count, current page and image URL.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only pinnedClips has a default, so it may be missing from the JSON; under default Json settings,
 * imageUrl must be present even though it may be null.
 */
@Serializable
data class ProjectSchema(
    val id: String,
    val name: String,
    val description: String,
    @SerialName("project_clips")
    val projectClips: List<ProjectClipSchema>,
    @SerialName("pinned_clips")
    val pinnedClips: List<ProjectClipSchema>? = null,
    @SerialName("is_owned")
    val isOwned: Boolean,
    @SerialName("is_trashed")
    val isTrashed: Boolean,
    @SerialName("clip_count")
    val clipCount: Int,
    @SerialName("current_page")
    val currentPage: Int,
    @SerialName("image_url")
    val imageUrl: String?
)
