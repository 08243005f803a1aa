/*
 * Converts between JSON and one string property stored under the key original_tags.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenUpsampleTagsSpec(
    @SerialName("original_tags") val originalTags: String,
)
