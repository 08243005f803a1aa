package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.compose.OpenUrlEffect

/**
 * The settings support-link destination: case 7 of the merged bag app/navigation/ComposableRoutes.java
 * (pending), in source form: opens the help page outside the app, then pops the settings controller
 * (NavActions index 22); a failure to open is reported (ExceptionLogger 3).
 */
class SettingsSupportLinkRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val context = LocalContext.current
        OpenUrlEffect(context, "https://help.studio.example/", { navController.popBackStack() }, ExceptionLogger(scope, 3))
    }
}
