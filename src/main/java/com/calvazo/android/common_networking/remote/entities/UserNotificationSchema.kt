/*
 * Notifications list plus unread count; missing fields decode to an empty list and zero.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserNotificationSchema(
    val notifications: List<NotificationsInner> = emptyList(),
    @SerialName("num_unread") val numUnread: Int = 0,
)
