/*
 * Compact profile with a required handle; display name, avatar URL and follow state are optional,
 * so isFollowing may be null rather than false.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MiniProfileSchema(
    val handle: String,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("avatar_image_url") val avatarImageUrl: String? = null,
    @SerialName("is_following") val isFollowing: Boolean? = null,
)
