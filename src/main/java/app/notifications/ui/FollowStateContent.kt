/*
 * Draws the follow-back control for a notification that names exactly one user profile. The
 * profile's handle is looked up in the screen state's follow states. When the user is known to be
 * following, a fixed-width label is shown. When the user is known not to be following, a button is
 * shown whose click goes through FollowToggleLambda with the profile callback and the
 * notification.
 */
package app.notifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenState

@Composable
fun FollowStateContent(
    notificationItem: NotificationsInner,
    screenState: NotificationsScreenState,
    onProfileClick: (String) -> Unit
) {
    // Notifications with zero or several profiles draw nothing, and so does a null list, because a
    // null size is not equal to 1.
    if (notificationItem.userProfiles?.size != 1) {
        return
    }

    // The first follow state with a matching handle wins; if none match, followState is null and
    // the return below fires.
    val followState = screenState.followStates.find {
        it.handle == notificationItem.userProfiles?.firstOrNull()?.handle
    }

    // Nothing is shown while the follow state is unknown.
    val isFollowing = followState?.isFollowing ?: return

    if (isFollowing) {
        Text(
            text = stringResource(R.string.notifications_following),
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.smallPlayerTitle,
            modifier = Modifier.width(80.dp)
        )
        return
    }

    // Keyed on both inputs, so the same callback instance is kept across recompositions until the
    // callback or the notification changes.
    val onFollowClick = remember(onProfileClick, notificationItem) {
        FollowToggleLambda(onProfileClick, notificationItem)
    }

    Button(
        onClick = onFollowClick,
        modifier = Modifier
            .height(36.dp)
            .background(color = AppTheme.colors.backgroundInvert, shape = RoundedCornerShape(8.dp)),
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.backgroundInvert),
        contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
        content = NotificationButtonContent
    )
}
