/*
 * Fills a lazy list in one of two layouts, chosen by which constructor built the object. One
 * layout is a searchable list of named entries between a header row and a footer. The other is a
 * notifications feed: an optional banner, an optional permission prompt, then notifications
 * grouped into dated sections and filtered by type. Both constructors store their arguments in the
 * same loosely typed fields, and invoke casts them back according to caseIndex, so each field's
 * meaning depends on which constructor ran.
 */
package notifications

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.notifications.NotificationType
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.ui.screens.home.notifications.NotificationViewModel
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenState
import kotlinx.coroutines.CoroutineScope
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class NotificationsLazyContent : (LazyListScope) -> Unit {
	/**
	 * Set to 1 by the notifications constructor and 0 by the entries constructor. It alone decides
	 * how invoke casts every other field.
	 */
	private val caseIndex: Int
	private val source: Any
	private val flag: Boolean
	private val items: Any
	private val owner: Any
	private val toggleState: MutableState<*>
	private val holder: Any
	private val context: Any
	private val onNavigate: Function1<*, Unit>
	private val callback: Function<Unit>
	private val extra: Any

	constructor(
		state: NotificationsScreenState,
		flag: Boolean,
		notifications: List<NotificationsInner>,
		viewModel: NotificationViewModel,
		dismissedState: MutableState<Boolean>,
		permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
		context: Context,
		onNavigate: (String) -> Unit,
		onAction: (NotificationsInner) -> Unit,
		onEvent: (NotificationsInner, String) -> Unit,
	) {
		caseIndex = 1
		source = state
		this.flag = flag
		items = notifications
		owner = viewModel
		toggleState = dismissedState
		holder = permissionLauncher
		this.context = context
		this.onNavigate = onNavigate
		callback = onAction
		extra = onEvent
	}

	/**
	 * In this layout, items holds the coroutine scope, owner the sheet state, holder the query and
	 * context the selected name, so the field names do not describe what they hold here.
	 */
	constructor(
		entries: Iterable<NamedItem>,
		scope: CoroutineScope,
		sheetState: X0.i2_2,
		showSheet: MutableState<Boolean>,
		query: MutableState<String>,
		selectedName: String,
		onSelect: (NamedItem) -> Unit,
		onDismiss: () -> Unit,
		contentPadding: x0.v_2,
		enabled: Boolean,
	) {
		caseIndex = 0
		source = entries
		items = scope
		owner = sheetState
		toggleState = showSheet
		holder = query
		context = selectedName
		onNavigate = onSelect
		callback = onDismiss
		extra = contentPadding
		flag = enabled
	}

	override fun invoke(listScope: LazyListScope) {
		when (caseIndex) {
			0 -> {
				val sheetState = owner as X0.i2_2
				val showSheet = toggleState as MutableState<Boolean>
				val scope = items as CoroutineScope
				val header = NotificationsItemLambda(scope, sheetState, showSheet, 0)
				listScope.item { header() }
				val query = holder as MutableState<String>
				// The match is a case-insensitive substring test, so an empty query keeps every
				// entry.
				val filtered = (source as Iterable<NamedItem>).filter {
					it.name.contains(query.value, ignoreCase = true)
				}
				val onSelect = onNavigate as (NamedItem) -> Unit
				val onDismiss = callback as () -> Unit
				val selectedName = context as String
				// Entry ids become item keys, and Compose rejects a list where two items share a
				// key.
				listScope.items(filtered, key = { it.id }) { entry ->
					NamedItemRow(entry, selectedName, onSelect, onDismiss)
				}
				val contentPadding = extra as x0.v_2
				val enabled = flag
				// The footer is added even when the filter leaves no entries.
				listScope.item { ListFooter(contentPadding, enabled) }
			}
			else -> {
				val screenState = source as NotificationsScreenState
				val notificationInfoBannerState = screenState.notificationInfoBannerState
				val viewModel = owner as NotificationViewModel
				if (notificationInfoBannerState != null) {
					listScope.item { NotificationInfoBanner(viewModel, notificationInfoBannerState) }
				}
				// The permission prompt appears only when flag is false and the dismissed state is
				// still false.
				if (!flag) {
					val dismissedState = toggleState as MutableState<Boolean>
					if (!dismissedState.value) {
						val context = context as Context
						val permissionLauncher = holder as ManagedActivityResultLauncher<String, Boolean>
						listScope.item { NotificationPermissionPrompt(permissionLauncher, context, dismissedState) }
					}
				}
				val notifications = items as List<NotificationsInner>
				// now and startOfToday are taken once per invoke, so every notification is grouped
				// against the same moment.
				val now = Instant.now()
				val zone = ZoneId.systemDefault()
				val startOfToday = LocalDate.now(zone).atStartOfDay(zone).toInstant()
				val grouped = notifications.groupBy { notification ->
					val updatedAt = Instant.parse(notification.updatedAt).atZone(zone).toInstant()
					// isAfter is strict. A notification stamped exactly at local midnight misses
					// "Today", gets a day count of 0 and lands in "Yesterday". Later timestamps,
					// including future ones, count as today.
					if (updatedAt.isAfter(startOfToday)) {
						"Today"
					} else {
						val unit = ChronoUnit.DAYS
						val days = unit.between(updatedAt.atZone(zone).toLocalDate(), now.atZone(zone).toLocalDate())
						when {
							// Days are counted between calendar dates in the device's time zone, so
							// an item from yesterday counts 1 day and one from two days ago counts 2,
							// whatever the hour.
							days <= 1L -> "Yesterday"
							// A 2 to 7 day gap lands here, 8 to 30 days gives "Past Month", and
							// for example a 45-day gap gives "Older".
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
					// Eight types are always shown, and the gate adds ten hook types below.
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
				val onNavigate = onNavigate as (String) -> Unit
				val onAction = callback as (NotificationsInner) -> Unit
				val onEvent = extra as (NotificationsInner, String) -> Unit
				// Looping over the fixed section list sets the on-screen order. groupBy keeps the
				// input order of notifications inside each section.
				for (section in sections) {
					val sectionNotifications = grouped[section]
					if (sectionNotifications != null) {
						// A notification is kept only if its type string equals the value of a
						// visible type, so unknown types are dropped.
						val filtered = sectionNotifications.filter { notification ->
							visibleTypes.any { it.value == notification.notificationType }
						}
						// A heading is emitted only for a section with at least one kept
						// notification.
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
				// The footer always comes last, even when no section has items.
				listScope.item { NotificationsListFooter() }
			}
		}
	}
}
