/*
 * Request body for a share link that maps properties to snake_case JSON keys;
 * recommendationMetadata is nullable but has no default, so callers must pass it even when null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteShareLinkBody(
    @SerialName("content_type")
    val contentType: String,
    @SerialName("content_id")
    val contentId: String,
    val source: String,
    val platform: String,
    @SerialName("recommendation_metadata")
    val recommendationMetadata: RemoteRecommendationMetadata?,
)
