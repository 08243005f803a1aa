/*
 * Basic profile fields: handle, display name, avatar URL and user id. All are optional, unlike
 * MiniProfileSchema, whose handle is required.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimpleProfileInfoSchema(
    val handle: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("avatar_image_url") val avatarImageUrl: String? = null,
    @SerialName("user_id") val userId: String? = null,
)
