package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreen
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.serialization.json.Json

/**
 * The logged-in graph's workspaces destination (kind 14): the workspaces screen, with the prompt
 * form the create destination handed over (JSON in the route; null or malformed gives none).
 * Upgrading opens billing, search the workspaces search, the mini player the player; back pops.
 */
class WorkspacesContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val json = entry.toRoute<NavDestination.Create.WorkspacesScreenDestination>().createPromptFormJson
        val form = runCatching { Json.decodeFromString<CreatePromptForm>(json!!) }.getOrNull()
        WorkspacesScreen(
            hiltViewModel(),
            form,
            onUpgradeClicked = { navController.navigate(NavDestination.Billing.BillingNavGraphDestination) },
            onSearchClicked = { navController.navigate(NavDestination.Create.WorkspacesSearchScreenDestination) },
            onBackClicked = { navController.navigateUp() },
            onBottomMediaPlayerClicked = { navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination()) },
        )
    }
}
