/*
 * Holds three nullable identifiers mapped to snake_case keys; none has a default, so each must be
 * passed, even as null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteRecommendationMetadata(
    @SerialName("hook_id")
    val hookId: String?,
    @SerialName("recommendation_item_id")
    val recommendationItemId: String?,
    @SerialName("context_type")
    val contextType: String?,
)
