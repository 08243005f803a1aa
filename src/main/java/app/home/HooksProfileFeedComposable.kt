/*
 * Shows the hooks profile feed for one back stack entry. The typed route is read from the entry,
 * its user handle becomes a UserAction model, and its start index chooses the first item shown.
 * Screen actions go to a UserActionDispatchLambda.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.ui.compose2.UserAction
import app.nav.HomeViewModel as HomeScopeViewModel
import app.profile.UserActionDispatchLambda
import app.ui.common.ScreenLayout
import ui.model2.UserHandle
import com.calvazo.android.ui.screens.navigation.NavDestination

@Composable
internal fun HooksProfileFeedComposable(
    navController: NavHostController,
    homeScopeViewModel: HomeScopeViewModel,
    animatedScope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val destination = entry.toRoute<NavDestination.LoggedInNav.HooksProfileFeedDestination>()
    ScreenLayout(
        viewModel = UserAction(UserHandle(destination.userHandle)),
        startIndex = destination.startIndex,
        onAction =
            remember(navController, destination, homeScopeViewModel) {
                // The dispatcher is remembered and rebuilt only when the controller, route or
                // home-scope view model changes, so recompositions reuse the same callback.
                UserActionDispatchLambda(navController, destination, homeScopeViewModel)
            },
    )
}
