package app.core.util

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.settings.nav.SettingsNavHost
import app.settings.nav.SettingsViewModel

/**
 * The settings graph's screen (NestedNavScreen of the helper bag app/core/util/FlowUtils.kt, which
 * stays pending; ComposableRoutes case 3 calls it as SettingsScreen(viewModel, navController)), in
 * source form: its own controller for the settings screens, screen visits reported as the
 * destination changes (NavControllerEffect), and SettingsNavHost as the Scaffold's content.
 */
@Composable
fun NestedNavScreen(vm: SettingsViewModel, rootNavHostController: NavHostController) {
    val controller = rememberNavController()
    LaunchedEffect(controller) {
        controller.currentBackStackEntryFlow.collect { entry ->
            val screenName = vm.screenVisitResolver.toScreenName(entry.destination.route)
            if (screenName != null) {
                vm.analyticsManager.trackScreenVisit(screenName)
            }
        }
    }
    val content = SettingsNavHost(controller, rootNavHostController, vm)
    // Called here, not handed over as the Scaffold's lambda: a class's composable invoke is not
    // the (PaddingValues, Composer, Int) function the Scaffold would call.
    Scaffold { padding -> content(padding) }
}
