/*
 * Serializable body for liking or disliking, sent with an optional captcha token and
 * recommendation metadata under snake_case JSON keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteUpdateReactionBody(
    val reaction: Reaction?,
    @SerialName("captcha_token") val captchaToken: String? = "",
    @SerialName("recommendation_metadata") val recommendationMetadata: RemoteRecommendationMetadata? = null,
){
    @Serializable
    enum class Reaction(val value: String) {
        LIKE("LIKE"),
        DISLIKE("DISLIKE")
    }
}
