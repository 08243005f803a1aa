package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.playlist.ui.PlaylistsCollectionScreen
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The user's playlists in the home graph (kind 4 of app/search/ScreenContentLambda): a playlist
 * opens in the home tabs, back pops them.
 */
class PlaylistsCollectionRouteContent(private val homeNavController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PlaylistsCollectionScreen(
            onPlaylistClicked = { homeNavController.navigate(NavDestination.Home.PlaylistScreenDestination(it)) },
            onBackClicked = { homeNavController.popBackStack() },
        )
    }
}
