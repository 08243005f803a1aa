package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether comments are allowed on a clip.
 */
@Serializable
data class CanCommentSpec(
    @SerialName("clip_id") val clipId: String? = null,
    @SerialName("can_comment") val canComment: Boolean
)
