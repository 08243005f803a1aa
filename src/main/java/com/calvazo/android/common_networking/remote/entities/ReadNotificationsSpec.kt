/*
 * Body marking notifications read by a list of ids; the list itself may be null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReadNotificationsSpec(
    @SerialName("notification_ids") val notificationIds: List<String>? = null,
)
