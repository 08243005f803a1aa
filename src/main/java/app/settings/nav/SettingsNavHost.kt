/*
 * Hosts the settings screens as a composable that receives the outer scaffold's padding. The class
 * itself implements a composable function type, so an instance can be passed wherever such content
 * is expected. Invoking it fills the padded area with a NavHost whose graph is built by
 * settingsNavGraph, which receives both controllers and the shared view model.
 */
package app.settings.nav

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The two controllers and the view model are stored only so they can be handed to settingsNavGraph
 * when the host builds its graph.
 */
class SettingsNavHost(
    private val navController: NavHostController,
    private val parentNavController: NavHostController,
    private val viewModel: SettingsViewModel,
) : @Composable (PaddingValues) -> Unit {
    /**
     * The override must be marked composable to match the composable function type it implements.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The padding is applied before the NavHost, so every settings screen is laid out inside
        // the space the caller leaves free.
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The graph starts at the settings overview, and both transitions are None, so screens
            // switch instantly without animation.
            NavHost(
                navController = navController,
                startDestination = NavDestination.Settings.SettingsOverviewScreenDestination,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                builder = {
                    settingsNavGraph(
                        navController = navController,
                        parentNavController = parentNavController,
                        viewModel = viewModel,
                    )
                },
            )
        }
    }
}
