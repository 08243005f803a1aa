/*
 * Hands the view model's alerts repository a MarkAsReadEffectCollector for that view model. It
 * returns at once, doing nothing, when the view model or its repository is null.
 */
package app.notifications

import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import com.calvazo.android.ui.screens.home.notifications.MarkAsReadEffectCollector
import kotlinx.coroutines.CoroutineScope

class NotificationsCollectEffect(
    private val notificationsViewModel: NotificationsViewModel?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = notificationsViewModel ?: return
        val alertsRepository = viewModel.alertsRepository ?: return
        alertsRepository.collect(MarkAsReadEffectCollector(viewModel))
    }
}
