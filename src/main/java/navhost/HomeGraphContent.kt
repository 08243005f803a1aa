package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import app.nav.HomeHost
import app.nav.HomeViewModel
import app.navigation.NavRedirectHandler
import app.player3.NavigationActions
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The logged-in graph's home destination (kind 14 registers it for HomeScreenDestination): the
 * home shell, whose redirects move the logged-in controller. The first commit's lowered form is
 * app/home/HomeNavComposable.java (NavRedirectHandler 1, NavigationActions 13 and 14,
 * NavActionHandler 2); the reuse prompt passes the form's JSON here, so it is written out.
 */
class HomeGraphContent(private val navController: NavHostController, private val links: HomeViewModel) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Callbacks are remembered per controller, so HomeHost gets stable lambdas; the same
        // first-commit handlers HomeNavComposable remembers.
        val onRedirectToCreate: (String?, CreateTask?) -> Unit = remember(navController) { NavRedirectHandler(navController, 1) }
        val onRedirectToPlayer = remember(navController) { NavigationActions(navController, 13) }
        val onRedirectToBilling = remember(navController) { NavigationActions(navController, 14) }
        // The song's form arrives as its JSON (NavActionHandler 2 encodes the form it gets once).
        val onReusePrompt = remember(navController) {
            { formJson: String -> navController.navigate(NavDestination.Create.CreateNavGraphDestination(formJson)) }
        }
        HomeHost(links, navController, onRedirectToCreate, onRedirectToPlayer, onRedirectToBilling, onReusePrompt)
    }
}
