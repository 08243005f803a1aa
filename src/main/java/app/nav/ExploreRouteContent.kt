package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import explore.ui.ExploreScreen

/**
 * The explore tab of the home graph (kind 4 of app/search/ScreenContentLambda). Wired as the first
 * commit's app/nav/LibraryDestination2 wires it: playing a song opens the player on the logged-in
 * controller; notifications, search and playlists open in the home tabs; a section link goes
 * through the home view model's link handling.
 */
class ExploreRouteContent(
    private val navController: NavHostController,
    private val homeNavController: NavHostController,
    private val homeViewModel: HomeViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ExploreScreen(
            onNotificationsClicked = { homeNavController.navigate(NavDestination.Home.ExploreNotificationScreenDestination) },
            onSearchClicked = { homeNavController.navigate(NavDestination.Home.ExploreSearchScreenDestination) },
            onSongPlayed = { navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination()) },
            onPlaylistClicked = { homeNavController.navigate(NavDestination.Home.PlaylistScreenDestination(it)) },
            onLinkClicked = { homeViewModel.openUrl(it) },
        )
    }
}
