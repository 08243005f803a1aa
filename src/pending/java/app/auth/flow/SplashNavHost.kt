package app.auth.flow

import app.analytics.AnalyticsManager
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.calvazo.android.ui.screens.navigation.NavDestination
import effects.HandleEffects
import hierarchy.ScreenEvent

@Suppress("UNCHECKED_CAST")
@Composable
fun SplashNavHost(
    navController: NavHostController,
    viewModel: SessionViewModel,
    analyticsTracker: AnalyticsManager,
    onComplete: () -> Unit,
    state: c1.d0_2,
) {
    // Keyed on the controller, so the collector restarts if a different NavHostController is
    // passed in.
    LaunchedEffect(navController) {
        DestinationChangeCollector(navController = navController, viewModel = viewModel)
    }

    HandleEffects(viewModel.effects)

    // Observe auth events
    LaunchedEffect(Unit) {
        authEventCollectJob(viewModel, navController, analyticsTracker, onComplete)
    }

    Box {
        NavHost(
            navController = navController,
            startDestination = NavDestination.SplashScreenDestination,
            modifier = Modifier.fillMaxSize(),
            enterTransition = ScreenEvent(29) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            exitTransition = NavGraphLambdaFactory(0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        ) {
            authNavGraph(viewModel, state)
        }
    }
}
