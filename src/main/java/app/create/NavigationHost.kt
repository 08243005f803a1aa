package app.create

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.NavDestinationListener

/**
 * Hosts the create flow inside the logged-in graph's create destination
 * (app.home.CreatePromptComposable): the flow gets its own nav controller, and [onDone] leaves it.
 */
object NavigationHost {
    @JvmStatic
    @Composable
    fun Host(
        modifier: Modifier?,
        navController: NavHostController,
        createPromptFormJson: String?,
        onDone: () -> Unit,
    ) {
        val createNavController = rememberNavController()
        // The flow's screens are tracked as visits (NavDestinationListener kind 2), keyed like the landing host's.
        val analytics = hiltViewModel<AnalyticsViewModel>()
        LaunchedEffect(createNavController) { createNavController.addOnDestinationChangedListener(NavDestinationListener(analytics, 2)) }
        // The create screen lays itself out within the system insets, so no padding is added here.
        CreateScreenNavHost(
            createNavController,
            createPromptFormJson.orEmpty(),
            onDone,
            navController,
            PaddingValues(),
        )
    }
}
