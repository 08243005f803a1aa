package app.notifications.ui

import com.calvazo.android.common_networking.remote.entities.NotificationsInner

/**
 * The follow button's click in FollowStateContent: hands the single profile's handle to the
 * callback (the screen turns it into a follow request). Written for its one caller.
 */
class FollowToggleLambda(
    private val onFollow: (String) -> Unit,
    private val notificationItem: NotificationsInner,
) : () -> Unit {
    override fun invoke() {
        notificationItem.userProfiles?.firstOrNull()?.handle?.let(onFollow)
    }
}
