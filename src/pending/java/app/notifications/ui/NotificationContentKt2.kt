/*
 * Lays out one notification row: avatars for every listed profile, a title, a relative timestamp
 * and a trailing image. Click handlers are built under remember and handed to AvatarRow. The title
 * content receives selectedImageState.
 */
package app.notifications.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.compose.AvatarRow
import app.util.formatRelativeTime
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import identifiers.Id

@Composable
fun NotificationItem(
    sendEvent: (NotificationEvent) -> Unit,
    notificationTextModifier: Modifier,
    onProfileClick: (String) -> Unit,
    notificationTextStyle: TextStyle,
    notificationItem: NotificationsInner,
    onCommentClicked: (Id) -> Unit,
) {
    // Only the first profile's handle drives avatar clicks; it is null when the profile list is
    // null or empty.
    val handle = notificationItem.userProfiles?.firstOrNull()?.handle
    val date = formatRelativeTime(notificationItem.updatedAt)
    // A null profile list gives an empty image list rather than null.
    val images = notificationItem.userProfiles?.map { it.avatarImageUrl } ?: emptyList()
    // Starts as null on first composition and is kept across recompositions.
    val selectedImageState = remember { mutableStateOf<String?>(null) }
    val onAvatarClick = remember(handle, onProfileClick) {
        ProfileClickLambda(handle, onProfileClick, 4)
    }
    // Keyed on all three inputs, so the handler is rebuilt only when one of them changes.
    val onItemClick = remember(notificationItem, sendEvent, onCommentClicked) {
        NotificationClickLambda(notificationItem, sendEvent, onCommentClicked, 1)
    }

    AvatarRow(
        images = images,
        onProfileClick = onAvatarClick,
        onClick = onItemClick,
        content = {
            NotificationTitleContent(
                notificationTextModifier = notificationTextModifier,
                notificationTextStyle = notificationTextStyle,
                notificationItem = notificationItem,
                selectedImageState = selectedImageState
            )
        },
        subtitle = date,
        trailingContent = {
            NotificationImageLambda(
                notificationItem = notificationItem
            )
        }
    )
}
