/*
 * Composable that shows the landing flow's navigation host. It makes a nav controller and starts a
 * coroutine tied to that controller, which adds a destination listener using the view model. It
 * then fills the screen with a NavHost that starts on the welcome screen, uses remembered enter
 * and exit transitions, and builds its graph with LandingGraphBuilder.
 */
package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.ui.state.NavTransitionLambda
import kotlinx.coroutines.CoroutineScope
import app.workspaces.ui.LandingGraphBuilder
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The listener job, the transitions and the graph builder are function objects cast to the lambda
 * types that LaunchedEffect and NavHost expect, so the unchecked-cast warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun showLandingNavHost(
  viewModel: LandingViewModel,
  redirectToOnboarding: () -> Unit,
  redirectToHome: () -> Unit,
) {
  val navController = rememberNavController()
  // Keyed on navController, so the listener job restarts only when the controller instance
  // changes, not on every recomposition.
  LaunchedEffect(navController,
      AddDestinationListenerCoroutine(navController, viewModel, null) as suspend CoroutineScope.() -> Unit)
  Box(modifier = Modifier.fillMaxSize()) {
    // The transition remember blocks have no keys, so each transition object is made once and then
    // reused across recompositions.
    NavHost(navController = navController,
        startDestination = NavDestination.Landing.WelcomeScreenDestination,
        enterTransition = remember { NavTransitionLambda(21) } as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        exitTransition = remember { NavTransitionLambda(22) } as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        builder = remember(navController, redirectToOnboarding, redirectToHome) {
          // Remembered with the controller and both redirect callbacks as keys, so the graph
          // builder is rebuilt whenever any of them changes.
          LandingGraphBuilder(16, navController, redirectToOnboarding, redirectToHome)
        },
)
  }
}
