package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body for hiding a creator. `unhide` = true
 * means the user is un-hiding a creator that was previously hidden. */
@Serializable
data class RemoteHideCreatorBody(
    @SerialName("user_handle") val userHandle: String,
    @SerialName("content_type") val contentType: String,
    val unhide: Boolean = false,
    @SerialName("recommendation_metadata") val recommendationMetadata: RemoteRecommendationMetadata?,
)
