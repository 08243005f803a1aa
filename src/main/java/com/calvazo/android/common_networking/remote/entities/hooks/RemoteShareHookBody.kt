/*
 * Serializable request payload with optional recommendation metadata under the snake_case key
 * recommendation_metadata, which decodes as null when absent.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import com.calvazo.android.common_networking.remote.entities.RemoteRecommendationMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteShareHookBody(
    @SerialName("recommendation_metadata")
    val recommendationMetadata: RemoteRecommendationMetadata? = null
)
