/*
 * Applies a loaded notifications response to the view model, then marks unread items as read.
 * Follow states come only from follow notifications that name exactly one user. A single state
 * update clears loading and stores the items and the follow states together, before the
 * mark-as-read call.
 */
package app.notifications

import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel

class FollowStatesRefreshEffect(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke(result: NotificationsResponse) {
        val notifications = result.items
        // Only follow notifications from a single user carry a follow state.
        val items = notifications?.filter { it.notificationType == "follow" && it.userProfiles?.size == 1 }
        val followStates = items?.map {
            FollowState(
                handle = it.userProfiles?.firstOrNull()?.handle ?: "",
                isFollowing = it.userProfiles?.firstOrNull()?.isFollowing
            )
        } ?: emptyList()
        viewModel.updateState { state ->
            state.copy(loading = false, notificationItems = notifications, followStates = followStates)
        }
        notifications?.let {
            // Comparing with false leaves out items whose read flag is null, and an empty id list
            // skips the repository call.
            it.filter { notification -> notification.isRead == false }.map { it.id }.takeIf { 
                    it.isNotEmpty()
                }?.let {
                    viewModel.alertsRepository.markAsRead(it)
                }
        }
    }
}
