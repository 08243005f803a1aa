package app.notifications

import com.calvazo.android.common_networking.remote.entities.NotificationsInner

/**
 * The user's notifications as last loaded; items stays null until the first load, and unreadCount
 * drives the unread dot.
 */
data class NotificationsResponse(
    val items: List<NotificationsInner>?,
    val unreadCount: Int,
)
