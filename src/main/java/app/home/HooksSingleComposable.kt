/*
 * Shows a single hook for one back stack entry. The hook id from the typed route becomes a
 * SingleHookAction model, the list always starts at index 0, and the route's flag decides whether
 * the comment bottom sheet opens.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.feed.HookActionDispatchLambda
import app.ui.compose2.SingleHookAction
import app.nav.HomeViewModel as HomeScopeViewModel
import app.ui.common.ScreenLayout
import identifiers.Id
import com.calvazo.android.ui.screens.navigation.NavDestination

@Composable
internal fun HooksSingleComposable(
    navController: NavHostController,
    homeScopeViewModel: HomeScopeViewModel,
    animatedScope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val destination = entry.toRoute<NavDestination.LoggedInNav.HooksSingleDestination>()
    ScreenLayout(
        viewModel = SingleHookAction(Id(destination.hookId)),
        startIndex = 0,
        onAction =
            remember(navController, homeScopeViewModel) {
                // The route is not a remember key because the dispatcher never receives it, so
                // only a new controller or view model rebuilds the callback.
                HookActionDispatchLambda(navController, homeScopeViewModel)
            },
        showCommentBottomsheet = destination.showCommentBottomSheet,
    )
}
