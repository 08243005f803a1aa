/*
 * Hosts the navigation graph shown at app start. It starts a destination-change collector keyed on
 * the nav controller and passes the view model's top-level errors to HandleEffects. It also
 * launches one coroutine that collects auth events and turns them into navigation, analytics and
 * the completion callback. The NavHost opens on the splash destination and holds the auth graph
 * built from the view model and UI state.
 */
package app.auth.flow

import app.analytics.AnalyticsManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.calvazo.android.ui.screens.navigation.NavDestination
import effects.HandleEffects
import kotlinx.coroutines.CoroutineScope
import transitions.defaultEnterTransition
import transitions.defaultExitTransition

@Suppress("UNCHECKED_CAST")
@Composable
fun SplashNavHost(
    navController: NavHostController,
    viewModel: SessionViewModel,
    analyticsTracker: AnalyticsManager,
    onComplete: () -> Unit,
    state: State<UiState>,
) {
    // Keyed on navController, so the collector is cancelled and restarted when a different
    // controller is passed in.
    LaunchedEffect(
        navController,
        block = DestinationChangeCollector(navController, viewModel, null) as suspend CoroutineScope.() -> Unit,
    )

    HandleEffects(viewModel.topLevelErrors)

    // Observe auth events
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it starts once on entering composition. Collecting a shared flow never
        // completes, so it runs until SplashNavHost leaves composition and the effect is
        // cancelled.
        authEventCollectJob(viewModel, navController, analyticsTracker, onComplete)
    }

    Box {
        NavHost(
            navController = navController,
            startDestination = NavDestination.SplashScreenDestination,
            modifier = Modifier.fillMaxSize(),
            enterTransition = { defaultEnterTransition },
            exitTransition = { defaultExitTransition },
        ) {
            // Auth screens are registered here, and the splash start destination must be among
            // them for the NavHost to resolve it.
            authNavGraph(viewModel, state)
        }
    }
}
