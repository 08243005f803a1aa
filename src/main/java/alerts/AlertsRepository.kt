package alerts

import app.notifications.NotificationsResponse
import arrow.core.Either
import com.calvazo.android.common_networking.remote.entities.ReadNotificationsSpec
import com.calvazo.android.common_networking.remote.notification.NotificationService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.toThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The user's notifications (activity: likes, comments, follows) and how many are unread, shared by
 * the notifications screen and the unread dots of the home tabs.
 */
class AlertsRepository(private val notificationService: NotificationService) {
    val state = MutableStateFlow(NotificationsResponse(items = null, unreadCount = 0))

    /** Every loaded list of notifications, from the first load on. */
    val alertsFlow: Flow<NotificationsResponse> = state.filter { it.items != null }

    val hasUnreadAlerts: Flow<Boolean> = state.map { it.unreadCount > 0 }

    /** Loads the notifications; a failed load is reported and keeps what was there. */
    suspend fun load() {
        when (val result = notificationService.getNotifications()) {
            is Either.Left -> FirebaseCrashlytics.getInstance().recordException(result.value.toThrowable())
            is Either.Right -> state.value = NotificationsResponse(result.value.notifications, result.value.numUnread)
        }
    }

    /** Marks the given notifications read on the server, then here. */
    suspend fun markAsRead(ids: List<String>) {
        when (val result = notificationService.markNotificationsAsRead(ReadNotificationsSpec(ids))) {
            is Either.Left -> FirebaseCrashlytics.getInstance().recordException(result.value.toThrowable())
            is Either.Right -> state.update { alerts ->
                val items = alerts.items?.map { if (it.id in ids && it.isRead != true) it.copy(isRead = true) else it }
                NotificationsResponse(items, items?.count { it.isRead != true } ?: 0)
            }
        }
    }
}
