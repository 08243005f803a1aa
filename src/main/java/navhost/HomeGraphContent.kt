package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import app.home.MainNavHostContent
import app.nav.HomeHost
import app.nav.HomeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The logged-in graph's home destination (kind 14 registers it for HomeScreenDestination): the
 * home shell, whose redirects move the logged-in controller. The first commit's lowered form is
 * app/home/HomeNavComposable.java (NavRedirectHandler 1, NavigationActions 13 and 14,
 * NavActionHandler 2); the same navigation is written out here.
 */
class HomeGraphContent(private val navController: NavHostController, private val links: HomeViewModel) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Callbacks are remembered per controller, so HomeHost gets stable lambdas.
        val onRedirectToCreate = remember(navController) {
            { prompt: String?, task: CreateTask? ->
                // Both values are needed to open create with a task; otherwise create opens empty.
                if (prompt != null && task != null) {
                    MainNavHostContent.navigateToCreate(navController, prompt, task)
                } else {
                    navController.navigate(NavDestination.Create.CreateNavGraphDestination(null))
                }
            }
        }
        val onRedirectToPlayer = remember(navController) {
            { navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination()) }
        }
        val onRedirectToBilling = remember(navController) {
            { navController.navigate(NavDestination.Billing.BillingNavGraphDestination) }
        }
        val onReusePrompt = remember(navController) {
            { prompt: String ->
                navController.navigate(
                    NavDestination.Create.CreateNavGraphDestination(
                        kotlinx.serialization.json.Json.encodeToString(
                            com.calvazo.android.ui.screens.create.CreatePromptForm.serializer(),
                            com.calvazo.android.ui.screens.create.CreatePromptForm(prompt = prompt),
                        )
                    )
                )
            }
        }
        HomeHost(links, navController, onRedirectToCreate, onRedirectToPlayer, onRedirectToBilling, onReusePrompt)
    }
}
