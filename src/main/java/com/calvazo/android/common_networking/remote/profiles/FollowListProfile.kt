/*
 * One profile entry of a paged follow list, decoded from JSON.
 */
package com.calvazo.android.common_networking.remote.profiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON decode without error.
 */
@Serializable
data class FollowListProfile(
    val handle: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("avatar_image_url") val avatarImageUrl: String? = null,
    @SerialName("is_following") val isFollowing: Boolean? = null,
)
