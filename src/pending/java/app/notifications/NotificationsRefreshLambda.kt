package app.notifications

import Gc.StatsigManager
import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that loads the banner content of the notifications screen.
 */
class NotificationsRefreshLambda(
    private val notificationsScreen: NotificationsViewModel,
    private val statsigManager: StatsigManager,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the view model's static loader, passing the injected manager rather than one
     * held by the screen.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        NotificationsViewModel.loadBannerContent(notificationsScreen, statsigManager)
    }
}
