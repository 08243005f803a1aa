/*
 * Wraps a notification's content id into a no-argument callback, so a click can pass that id to a
 * toggle handler together with a flag chosen by mode.
 */
package app.notifications.ui

import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import identifiers.Id
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class ContentIdAction(
    private val notificationItem: NotificationsInner,
    private val onToggle: Function2<Id, Boolean, Unit>,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        // Nothing is called when contentId is null, whatever the mode.
        when (mode) {
            0 -> notificationItem.contentId?.let { onToggle.invoke(Id(it), true) }
            1 -> notificationItem.contentId?.let { onToggle.invoke(Id(it), true) }
            2 -> notificationItem.contentId?.let { onToggle.invoke(Id(it), true) }
            // Mode 3 is the only case that passes false; modes 0, 1, 2 and any other value pass
            // true.
            3 -> notificationItem.contentId?.let { onToggle.invoke(Id(it), false) }
            else -> notificationItem.contentId?.let { onToggle.invoke(Id(it), true) }
        }
    }
}
