/*
 * Serializable pair of clip_id and the can_remix flag; both keys are required when decoding.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleRemixSchema(
    @SerialName("clip_id")
    val clipId: String,
    @SerialName("can_remix")
    val canRemix: Boolean
)
