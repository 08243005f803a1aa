package app.home

import androidx.navigation.NavHostController
import app.navigation.NavDestinationListener
import kotlinx.coroutines.CoroutineScope

/**
 * NavigationScreens.NavHostScreen's effect, keyed on the logged-in controller: its destinations
 * are tracked as screen visits (NavDestinationListener kind 4, the shell view model's resolver and
 * analytics), as the session's DestinationChangeCollector does for the root controller.
 */
internal class NavControllerEffect(
    private val navController: NavHostController,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.addOnDestinationChangedListener(NavDestinationListener(viewModel, 4))
    }
}
