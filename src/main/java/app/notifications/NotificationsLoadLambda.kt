package app.notifications

import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the alerts repository's load call for the notifications screen.
 */
class NotificationsLoadLambda(
    private val notificationsScreen: NotificationsViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the repository load runs; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        notificationsScreen.alertsRepository.load()
    }
}
