package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.NavActionHandler
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreen

/**
 * The notifications tab (home graph's NotificationScreenDestination). Profiles open on the home tabs'
 * controller; a clip's comments (omni screen) and hooks open on the logged-in controller. A tab has
 * no back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
class NotificationRouteContent(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val homeNavController: NavHostController,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onProfileClick = remember(homeNavController) { NavActionHandler(homeNavController, 4) }
        val onClipCommentClick = remember(navController) { OmniScreenNavigator(navController) }
        val onHookClick = remember(navController) { HooksSingleNavigator(navController) }
        NotificationsScreen(
            topAppBarScrollBehavior = scrollBehavior,
            onProfileClick = { onProfileClick(it) },
            onClipCommentClick = onClipCommentClick,
            onHookClick = onHookClick,
        )
    }
}
