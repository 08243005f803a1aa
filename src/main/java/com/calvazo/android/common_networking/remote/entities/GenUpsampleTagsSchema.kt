/*
 * Maps a JSON object with required string keys upsampled_tags and request_id onto two properties;
 * decoding fails if either key is missing.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenUpsampleTagsSchema(
    @SerialName("upsampled_tags") val upsampledTags: String,
    @SerialName("request_id") val requestId: String,
)
