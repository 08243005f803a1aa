/*
 * A missing exclude_clip_ids key decodes to an empty list, while an explicit null stays null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RadioFilters(
    @SerialName("exclude_clip_ids") val excludeClipIds: List<String>? = mutableListOf()
)
