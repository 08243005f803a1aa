package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.calvazo.android.ui.screens.navigation.NavDestination
import app.nav.ElviRixNavigator
import app.nav.HomeViewModel
import app.player3.NavigationActions
import app.player3.OmniScreen
import app.player3.PlayerViewModel

/**
 * Content of the logged-in graph's player destination (OmniScreenDestination; kind 14 of the
 * first commit's ActionDispatcher). The first commit's app.home.OmniScreenRoute takes other
 * arguments and calls a screen that exists nowhere, so it stays pending.
 */
class OmniContent(private val navController: NavHostController, private val links: HomeViewModel) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: PlayerViewModel = hiltViewModel()
        // A destination without the flag opens with the comments sheet closed.
        val showComments = entry.toRoute<NavDestination.LoggedInNav.OmniScreenDestination>().showCommentBottomSheet ?: false
        OmniScreen(viewModel, onBack = remember(navController) { NavigationActions(navController, 24) }, showComments,
            remember(navController) { ElviRixNavigator(navController) })
    }
}
