package app.library

import androidx.compose.runtime.MutableState
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenEvent
import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel

/**
 * The notifications screen's answer to the permission request: case 4 of the first commit's merged
 * app/library/DispatchLambda.kt (pending), moved here unchanged with its names resolved. The
 * screen's permission launcher runs it with its view model and the prompt's closed flag.
 */
class NotificationPermissionAnswer(
    private val payload: NotificationsViewModel?,
    private val reference: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val accepted = p1
        // The banner event goes out only on acceptance, but the flag is set to true either
        // way so the banner is closed after any answer.
        if (accepted) {
            val viewModel = payload
            viewModel?.dispatch(NotificationsScreenEvent.OnAcceptNotificationsBanner)
        }
        reference.value = true
    }
}
