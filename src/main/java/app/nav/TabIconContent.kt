/*
 * Draws the icon for one bottom bar tab. The profile tab shows the user's avatar, and every other
 * tab shows its icon resource, with an unread dot on top when the caller allows it and there are
 * unread notifications.
 */
package app.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.ui.screens.navigation.NavDestination
import tabs.HomeTab
import app.common.UnreadDot
import components.UserAvatar

@Composable
fun TabIconContent(
    tab: HomeTab,
    homeState: HomeUiState,
    showBadge: Boolean
) {
    if (tab.destination == NavDestination.Home.MyProfileScreenDestination) {
        UserAvatar(
            Modifier.size(24.dp),
            homeState.myUserAvatarUrl?.url,
            "",
            stringResource(tab.labelRes)
        )
    } else {
        // A tab without an iconRes draws nothing in its icon slot.
        tab.iconRes?.let { iconRes ->

            Box {

                Icon(painterResource(iconRes), stringResource(tab.labelRes))

                // Unread dot on the notification tab
                if (showBadge && homeState.hasUnreadNotifications) {
                    // Both conditions must hold, and NavItemIcon passes showBadge as true only for
                    // the notification tab.
                    UnreadDot(Modifier.align(Alignment.TopEnd))
                }
            }
        }
    }
}
