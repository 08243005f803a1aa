package app.settings.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.SettingsAppearanceRoute
import app.navigation.SettingsSupportLinkRoute
import app.ui.events.SettingsComposables
import app.ui.events.SettingsNavLambda
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The settings graph inside SettingsNavHost: overview, scratch, appearance, support link and easter
 * screens. Case 7 of the merged-lambda bag app/ui/events/DispatchLambda.kt (which stays pending),
 * moved here unchanged apart from names: the bag's arguments are (viewModel, parent controller,
 * settings controller); its ComposableBlock wrappers are the composable lambdas below.
 */
fun NavGraphBuilder.settingsNavGraph(
    navController: NavHostController,
    parentNavController: NavHostController,
    viewModel: SettingsViewModel,
) {
    val controller = parentNavController
    val settingsController = navController
    val overviewContent = SettingsNavLambda(controller, settingsController)
    composable<NavDestination.Settings.SettingsOverviewScreenDestination> { overviewContent(this, it) }

    val scratchLambda = SettingsComposables.scratchScreen
    composable<NavDestination.Settings.SettingsScratchScreenDestination> { scratchLambda(this, it) }

    val appearanceContent = SettingsAppearanceRoute(settingsController)
    composable<NavDestination.Settings.SettingsAppearanceScreenDestination> { appearanceContent(this, it) }

    val supportLinkContent = SettingsSupportLinkRoute(settingsController)
    composable<NavDestination.Settings.SettingsSupportLinkScreenDestination> { supportLinkContent(this, it) }

    val easterLambda = SettingsComposables.easterScreen
    composable<NavDestination.Settings.SettingsEasterScreenDestination> { easterLambda(this, it) }
    viewModel.tweaksEntryPoint
}
