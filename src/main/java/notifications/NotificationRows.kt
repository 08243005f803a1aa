/*
 * Draws the parts of the notifications list that NotificationsListContent adds: day headers, the
 * permission card, one row per notification and the bottom spacer. A row matches its
 * notification's type string against the visibleTypes list it receives. That single type decides
 * both where a tap on the row leads and which sentence notificationText builds. Taps either call
 * the navigation callbacks directly or send events to the view model first; when the view model is
 * null, only the events are dropped and the callbacks still run. The permission card shares
 * dismissedState with the list, so once it is set to true the card is left out the next time the
 * list is built.
 */
package notifications

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.format.DateUtils
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notifications.NotificationType
import app.notifications.ui.FollowStateContent
import app.theme.AppTheme
import app.ui.image.RemoteImage
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenEvent
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenState
import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import identifiers.Id
import java.time.Instant

/** A day bucket's title ("Today", "Yesterday", ...) above its notifications. */
@Composable
fun NotificationSectionHeader(section: String) {
    // The header has 16dp above it but only 8dp below, so it sits closer to its own rows than to
    // the section before it.
    Text(
        text = section,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.cardTitle,
    )
}

/**
 * Asks for the notification permission (Android 13+) or opens the app's notification settings
 * (older systems, where only the settings can turn them back on); "Not now" hides it.
 */
@Composable
fun NotificationPermissionPrompt(
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    context: Context,
    dismissedState: MutableState<Boolean>,
) {
    // The modifiers run in order, so the first 16dp padding is a margin outside the rounded card
    // and the last 16dp is an inset inside it. Moving the background before the first padding
    // would paint it out to the screen edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colors.backgroundSecondary)
            .padding(16.dp),
    ) {
        Text(stringResource(R.string.notifications_permission_title), color = AppTheme.colors.textPrimary, style = AppTheme.typography.cardTitle)
        Text(stringResource(R.string.notifications_permission_body), color = AppTheme.colors.textSecondary, style = AppTheme.typography.smallBody)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
            Button(onClick = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The grant result goes to the callback the launcher was registered with by
                    // its owner. This card does not read the result.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                    // Activity. EXTRA_APP_PACKAGE opens the settings page for this app.
                    context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                }
            }) { Text(stringResource(R.string.notifications_permission_allow)) }
            // The list adds this card only while the shared state is false, so setting it to true
            // removes the card on the next build.
            TextButton(onClick = { dismissedState.value = true }) { Text(stringResource(R.string.notifications_permission_later)) }
        }
    }
}

/**
 * One notification: who (avatar opens their profile), what happened, when, and the content's
 * picture or a follow-back button. Tapping the row opens what it is about: a follower's profile, the
 * song (played; comments open the player's comments), or the hook (with its comments for comment
 * kinds).
 */
@Composable
fun NotificationItem(
    notification: NotificationsInner,
    onProfileClick: (String) -> Unit,
    viewModel: NotificationsViewModel?,
    state: NotificationsScreenState,
    onClipCommentClick: (Id) -> Unit,
    onHookClick: (Id, Boolean) -> Unit,
    visibleTypes: List<NotificationType>,
) {
    // A type string that matches nothing in visibleTypes gives a null type. A tap on that row then
    // does nothing, and its text is only the names. Hook types are in visibleTypes only when the
    // list's hook gate is on.
    val type = visibleTypes.firstOrNull { it.value == notification.notificationType }
    // Only the first grouped user is named, shown as the avatar and opened on tap. Everyone else
    // appears only as a count in notificationText.
    val handle = notification.userProfiles?.firstOrNull()?.handle
    // When contentId is null, every content branch below does nothing, so only the profile branch
    // can still react.
    val contentId = notification.contentId?.let(::Id)
    val onRowClick: () -> Unit = {
        when (type) {
            // A follow and a playlist like both open the first user's profile, not the playlist.
            NotificationType.FOLLOW, NotificationType.PLAYLIST_LIKE -> handle?.let(onProfileClick)
            // For these types only the view model is told; no navigation callback is called from
            // here.
            NotificationType.CLIP_LIKE, NotificationType.CLIP_CREATE_FOLLOWEE ->
                contentId?.let { viewModel?.onEvent(NotificationsScreenEvent.OnSongClicked(it)) }
            NotificationType.CLIP_COMMENT, NotificationType.COMMENT_LIKE, NotificationType.COMMENT_REPLY, NotificationType.COMMENT_MENTION ->
                contentId?.let {
                    // the player shows the current song, so the song is loaded before its comments open
                    viewModel?.onEvent(NotificationsScreenEvent.OnSongClicked(it))
                    onClipCommentClick(it)
                }
            NotificationType.HOOK_LIKE, NotificationType.VIDEO_COVER_HOOK_LIKE ->
                contentId?.let {
                    viewModel?.onEvent(NotificationsScreenEvent.OnHookClicked(it))
                    // false opens a liked hook without its comments.
                    onHookClick(it, false)
                }
            null -> Unit
            else -> contentId?.let {
                viewModel?.onEvent(NotificationsScreenEvent.OnHookClicked(it))
                onHookClick(it, true)
            }
        }
    }
    // The avatar's own clickable takes taps on the avatar, so the avatar opens the profile for
    // every type, while the rest of the row follows onRowClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onRowClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        RemoteImage(
            model = notification.userProfiles?.firstOrNull()?.avatarImageUrl,
            contentDescription = handle,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.backgroundTertiary)
                .clickable { handle?.let(onProfileClick) },
        )
        // weight(1f) gives the text the width left over after the avatar and the trailing picture
        // or button.
        Column(modifier = Modifier.weight(1f)) {
            Text(notificationText(notification, type, handle), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            // The relative span, such as "5 minutes ago", is measured from the clock at
            // composition time. If updatedAt is a string Instant.parse cannot read, it throws
            // while the row is being composed.
            Text(
                DateUtils.getRelativeTimeSpanString(Instant.parse(notification.updatedAt).toEpochMilli()).toString(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.cardMeta,
            )
        }
        // A follow row always shows the follow control and never the content picture, even when
        // contentImageUrl is set.
        if (type == NotificationType.FOLLOW) {
            // the first commit's follow control: "Following" or the follow-back button
            FollowStateContent(notification, state) { followHandle ->
                viewModel?.onEvent(NotificationsScreenEvent.OnFollowClicked(followHandle))
            }
        } else if (notification.contentImageUrl != null) {
            RemoteImage(
                model = notification.contentImageUrl,
                contentDescription = notification.contentTitle,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppTheme.colors.backgroundTertiary),
            )
        }
    }
}

@Composable
private fun notificationText(notification: NotificationsInner, type: NotificationType?, handle: String?): String {
    // totalUsers includes the named user, so others counts everyone else. For example, totalUsers
    // 4 gives 3, which is passed both as the plural quantity and as a format argument. A null or 1
    // gives 0.
    val others = (notification.totalUsers ?: 1) - 1
    val who = if (others > 0) {
        // A null handle becomes an empty string, so the sentence still formats, just without a
        // name.
        pluralStringResource(R.plurals.notifications_users_and_others, others, handle.orEmpty(), others)
    } else {
        handle.orEmpty()
    }
    val title = notification.contentTitle.orEmpty()
    // This when has no else, so adding a NotificationType entry will not compile until it gets a
    // sentence here.
    val text = when (type) {
        NotificationType.FOLLOW -> stringResource(R.string.notifications_follow, who)
        NotificationType.CLIP_LIKE -> stringResource(R.string.notifications_clip_like, who, title)
        NotificationType.PLAYLIST_LIKE -> stringResource(R.string.notifications_playlist_like, who, title)
        NotificationType.CLIP_CREATE_FOLLOWEE -> stringResource(R.string.notifications_clip_create, who, title)
        NotificationType.CLIP_COMMENT, NotificationType.HOOK_COMMENT, NotificationType.VIDEO_COVER_HOOK_COMMENT ->
            stringResource(R.string.notifications_comment, who, title)
        NotificationType.COMMENT_REPLY, NotificationType.HOOK_COMMENT_REPLY, NotificationType.VIDEO_COVER_HOOK_REPLY ->
            stringResource(R.string.notifications_reply, who, title)
        NotificationType.COMMENT_MENTION, NotificationType.HOOK_COMMENT_MENTION, NotificationType.VIDEO_COVER_HOOK_COMMENT_MENTION ->
            stringResource(R.string.notifications_mention, who, title)
        NotificationType.COMMENT_LIKE, NotificationType.HOOK_COMMENT_LIKE, NotificationType.VIDEO_COVER_HOOK_COMMENT_LIKE ->
            stringResource(R.string.notifications_comment_like, who, title)
        NotificationType.HOOK_LIKE, NotificationType.VIDEO_COVER_HOOK_LIKE -> stringResource(R.string.notifications_hook_like, who, title)
        // A null type shows just the names, with no action and no title.
        null -> who
    }
    // a comment's own words follow what happened
    return notification.contentMessage?.let { "$text: $it" } ?: text
}

/** Space below the last notification, so it clears the bottom bar. */
@Composable
fun NotificationsListFooter() {
    Spacer(modifier = Modifier.height(96.dp))
}
