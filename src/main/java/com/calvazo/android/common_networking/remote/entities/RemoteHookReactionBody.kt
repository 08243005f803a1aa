/*
 * Serializable request body pairing a reaction action with recommendation metadata, which is
 * written under the recommendation_metadata key.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteHookReactionBody(
    val action: Action,
    @SerialName("recommendation_metadata")
    val recommendationMetadata: RemoteRecommendationMetadata
) {
    /**
     * Each constant is encoded as its lowercase SerialName, so Dislike becomes dislike.
     */
    @Serializable
    enum class Action {
        @SerialName("like")
        Like,
        @SerialName("unlike")
        Unlike,
        @SerialName("dislike")
        Dislike,
    }
}
