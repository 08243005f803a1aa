package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body for following or unfollowing an artist profile.
 *  Pass `unfollow = true` to unfollow.
 */
@Serializable
data class RemoteFollowArtistProfileBody(
    val handle: String,
    val unfollow: Boolean?,
    @SerialName("recommendation_metadata")
    val recommendationMetadata: RemoteRecommendationMetadata? = null,
)
