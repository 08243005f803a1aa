/*
 * Serializable project summary where the clip count is text, keyed clip_count, and the last
 * updated clip, keyed last_updated_clip, may be absent and default to null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProjectMetadataSchema(
    val id: String,
    val name: String,
    val description: String,
    @SerialName("clip_count")
    val clipCount: String,
    @SerialName("last_updated_clip")
    val lastUpdatedClip: String? = null,
)
