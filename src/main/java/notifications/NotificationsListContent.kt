package notifications

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.notifications.NotificationType
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.ui.screens.home.notifications.NotificationItemContent
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenState
import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import identifiers.Id
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * The notifications list: case 1 (the `else` branch of invoke) of the merged
 * notifications/NotificationsLazyContent.kt, moved here unchanged with its names resolved (case 0,
 * a searchable picker list, stays in the pending bag). The callbacks carry the screen's own types:
 * a profile handle, a clip id, a hook id with whether to open its comments.
 */
class NotificationsListContent(
	private val state: NotificationsScreenState,
	private val flag: Boolean,
	private val notifications: List<NotificationsInner>,
	private val viewModel: NotificationsViewModel?,
	private val dismissedState: MutableState<Boolean>,
	private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
	private val context: Context,
	private val onNavigate: (String) -> Unit,
	private val onAction: (Id) -> Unit,
	private val onEvent: (Id, Boolean) -> Unit,
) : (LazyListScope) -> Unit {

	override fun invoke(listScope: LazyListScope) {
				val screenState = state
				val notificationInfoBannerState = screenState.notificationInfoBannerState
				// The view model is null only in previews, where no state (and so no banner) exists.
				if (notificationInfoBannerState != null && viewModel != null) {
					listScope.item { NotificationItemContent(viewModel, notificationInfoBannerState) }
				}
				// When flag is true the permission prompt is never added. When it is false, the
				// prompt shows only until dismissedState becomes true.
				if (!flag) {
					if (!dismissedState.value) {
						listScope.item { NotificationPermissionPrompt(permissionLauncher, context, dismissedState) }
					}
				}
				// now is read once, so all notifications are bucketed against the same instant.
				val now = Instant.now()
				val zone = ZoneId.systemDefault()
				// Midnight of the current day in the device's time zone.
				val startOfToday = LocalDate.now(zone).atStartOfDay(zone).toInstant()
				val grouped = notifications.groupBy { notification ->
					val updatedAt = Instant.parse(notification.updatedAt).atZone(zone).toInstant()
					// A timestamp exactly at midnight is not after it, so it falls through to the
					// day-count buckets.
					if (updatedAt.isAfter(startOfToday)) {
						"Today"
					} else {
						val unit = ChronoUnit.DAYS
						val days = unit.between(updatedAt.atZone(zone).toLocalDate(), now.atZone(zone).toLocalDate())
						when {
							// Days are counted between calendar dates in the device's time zone, so
							// an item from any time yesterday counts 1 day and lands in Yesterday,
							// while one from the day before counts 2 days.
							days <= 1L -> "Yesterday"
							days <= 7L -> "Past Week"
							days <= 30L -> "Past Month"
							else -> "Older"
						}
					}
				}
				// Sections in display order
				val sections = listOf("Today", "Yesterday", "Past Week", "Past Month", "Older")
				// Hook notification types are only shown when their gate is enabled
				val visibleTypes = buildList {
					add(NotificationType.FOLLOW)
					add(NotificationType.CLIP_LIKE)
					add(NotificationType.PLAYLIST_LIKE)
					add(NotificationType.CLIP_COMMENT)
					add(NotificationType.COMMENT_LIKE)
					add(NotificationType.COMMENT_REPLY)
					add(NotificationType.CLIP_CREATE_FOLLOWEE)
					add(NotificationType.COMMENT_MENTION)
					if (screenState.hooksNotificationsGateEnabled) {
						add(NotificationType.HOOK_LIKE)
						add(NotificationType.HOOK_COMMENT)
						add(NotificationType.HOOK_COMMENT_REPLY)
						add(NotificationType.HOOK_COMMENT_MENTION)
						add(NotificationType.HOOK_COMMENT_LIKE)
						add(NotificationType.VIDEO_COVER_HOOK_LIKE)
						add(NotificationType.VIDEO_COVER_HOOK_REPLY)
						add(NotificationType.VIDEO_COVER_HOOK_COMMENT)
						add(NotificationType.VIDEO_COVER_HOOK_COMMENT_LIKE)
						add(NotificationType.VIDEO_COVER_HOOK_COMMENT_MENTION)
					}
				}
				// The sections list fixes the display order; groups absent from it never appear.
				for (section in sections) {
					val sectionNotifications = grouped[section]
					if (sectionNotifications != null) {
						// Types not in visibleTypes are dropped before the emptiness check, so a
						// section whose items are all hidden gets no header.
						val filtered = sectionNotifications.filter { notification ->
							visibleTypes.any { it.value == notification.notificationType }
						}
						if (filtered.isNotEmpty()) {
							listScope.item { NotificationSectionHeader(section) }
							listScope.items(filtered) { notification ->
								NotificationItem(
									notification,
									onNavigate,
									viewModel,
									screenState,
									onAction,
									onEvent,
									visibleTypes,
								)
							}
						}
					}
				}
				// The footer is always added, even when no section has items.
				listScope.item { NotificationsListFooter() }
	}
}
