package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import theme.ThemeScreen
import theme.ThemeViewModel

/**
 * The settings appearance destination: case 6 of the merged bag app/navigation/ComposableRoutes.java
 * (pending), in source form: the theme view model from the owner's Hilt factory and a back action
 * that pops the settings controller (NavActions index 21).
 */
class SettingsAppearanceRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val themeViewModel = hiltViewModel<ThemeViewModel>()
        ThemeScreen(themeViewModel, onBack = { navController.popBackStack() })
    }
}
