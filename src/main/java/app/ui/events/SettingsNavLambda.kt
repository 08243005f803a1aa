package app.ui.events

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions.AccountViewModel
import app.util3.SettingsScreen
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The settings overview destination of the settings graph (the bag's case 7 builds it with the
 * parent and settings controllers; the class exists nowhere in the first commit): the overview with
 * the account view model; billing opens on the parent graph, appearance and support inside settings,
 * back leaves settings, and the tweaks entry opens the easter screen (NavActions 15-19; the tweaks
 * module itself is not in a release build).
 */
class SettingsNavLambda(
    private val controller: NavHostController,
    private val settingsController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SettingsScreen(
            viewModel = hiltViewModel<AccountViewModel>(),
            onBillingClicked = { controller.navigate(NavDestination.Billing.BillingNavGraphDestination) },
            onAppearanceClicked = { settingsController.navigate(NavDestination.Settings.SettingsAppearanceScreenDestination) },
            onBackPressed = { controller.popBackStack() },
            onSupportClicked = { settingsController.navigate(NavDestination.Settings.SettingsSupportLinkScreenDestination) },
            onTweaksClick = { settingsController.navigate(NavDestination.Settings.SettingsEasterScreenDestination) },
        )
    }
}
