/*
 * Holds one notification record decoded by kotlinx.serialization, where each @SerialName maps a
 * snake_case JSON key onto a camelCase property.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every key must be present; the
 * nullable ones still accept an explicit null.
 */
@Serializable
data class NotificationsInner(
    val id: String,
    val priority: Int,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("is_read") val isRead: Boolean?,

    @SerialName("notification_type") val notificationType: String,
    // users
    @SerialName("user_profiles") val userProfiles: List<MiniProfileSchema>?,
    @SerialName("total_users") val totalUsers: Int?,

    @SerialName("content_id") val contentId: String?,
    @SerialName("content_title") val contentTitle: String?,
    @SerialName("content_image_url") val contentImageUrl: String?,
    @SerialName("content_message") val contentMessage: String?,
)
