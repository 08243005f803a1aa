/*
 * Renders the omni screen for a back stack entry. It reads the comment-sheet flag from the typed
 * route, obtains a player view model, and passes FlowUtils.OmniScreen a set of navigation handlers
 * built on the shared controller.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.navigation.NavActionHandler
import app.omni.FlowUtils
import app.player3.NavigationActions
import app.player3.PlayerViewModel
import app.ui2.NavCallbackLambda
import com.calvazo.android.ui.screens.navigation.NavDestination

class OmniScreenRoute(
    private val navController: NavHostController,
    private val viewModel: app.nav.HomeViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel() resolves against the current owner, which inside a NavHost destination
        // is this back stack entry.
        val playerViewModel: PlayerViewModel = hiltViewModel()
        // A null flag in the route is treated as false, so the comment sheet stays closed unless
        // the route sets it to true.
        val showCommentBottomSheet = entry.toRoute<NavDestination.LoggedInNav.OmniScreenDestination>().showCommentBottomSheet ?: false
        
        // Each handler is remembered against its inputs, so recompositions reuse the same
        // instances.
        FlowUtils.OmniScreen(
            playerViewModel,
            navController,
            remember(navController) { NavActionHandler(navController, 3) },
            remember(navController, viewModel) { NavCallbackLambda(9, navController, viewModel) },
            remember(navController) { NavigationActions(navController, 24) },
            remember(navController) { ElviRixNavHandler(navController) },
            remember(navController) { ClipActionHandler(navController, 1) },
            showCommentBottomSheet
        )
    }
}
