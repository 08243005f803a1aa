/*
 * Composes the notifications screen for this route and ties its callbacks to two controllers.
 * Profile taps go through a NavActionHandler on homeNavController, clip comment and hook taps go
 * through navigators on navController, and back pops homeNavController. The scope and back stack
 * entry passed to invoke are not used.
 */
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
 * Notifications opened from explore (ExploreNotificationScreenDestination): the same screen as the
 * tab, with a back button that returns to explore on the home tabs' controller.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ExploreNotificationRouteContent(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val homeNavController: NavHostController,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each handler is remembered against its own controller, so recomposition keeps one
        // instance and a new controller produces a new handler.
        val onProfileClick = remember(homeNavController) { NavActionHandler(homeNavController, 9) }
        val onClipCommentClick = remember(navController) { OmniScreenNavigator(navController) }
        val onHookClick = remember(navController) { HooksSingleNavigator(navController) }
        NotificationsScreen(
            topAppBarScrollBehavior = scrollBehavior,
            onProfileClick = { onProfileClick(it) },
            onClipCommentClick = onClipCommentClick,
            onBackClick = { homeNavController.popBackStack() },
            onHookClick = onHookClick,
        )
    }
}
