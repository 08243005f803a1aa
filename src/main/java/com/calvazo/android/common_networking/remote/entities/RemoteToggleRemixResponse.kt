/*
 * Decodes the JSON reply pairing a clip_id with its can_remix flag into Kotlin properties.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteToggleRemixResponse(
    @SerialName("clip_id")
    val clipId: String,
    @SerialName("can_remix")
    val canRemix: Boolean,
)
