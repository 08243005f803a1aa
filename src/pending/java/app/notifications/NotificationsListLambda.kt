package app.notifications

import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that passes the given notifications to the alerts repository to mark them as seen.
 */
class NotificationsListLambda(
    private val notificationsScreen: NotificationsViewModel,
    private val notifications: List<Any>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The list captured at construction is passed as is; later changes to the screen's list are
     * not seen.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        notificationsScreen.alertsRepository.markSeen(notifications)
    }
}
