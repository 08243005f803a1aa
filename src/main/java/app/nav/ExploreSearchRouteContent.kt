package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import app.search.ExploreSearchScreen
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id

/**
 * Explore search in the home graph (kind 4 of app/search/ScreenContentLambda): the first commit's
 * ExploreSearchScreen, wired as app/nav/LibraryDestination (pending) wires it: creators open their
 * profile and playlists open in the home tabs, back pops them; from a song's actions sheet,
 * cover/extend go to [songCallback], reuse prompt to [callback], upgrade to [action] and edit to
 * the share-asset editor on the logged-in [navController].
 */
class ExploreSearchRouteContent(
    private val action: () -> Unit,
    private val callback: (String) -> Unit,
    private val songCallback: (String?, CreateTask?) -> Unit,
    private val homeNavController: NavHostController,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ExploreSearchScreen(
            onUserClicked = { homeNavController.navigate(NavDestination.Profile.ProfileNavGraphDestination(it, false)) },
            onUpgradeClicked = action,
            onPlaylistClicked = { homeNavController.navigate(NavDestination.Home.PlaylistScreenDestination(it)) },
            onReusePromptClicked = callback,
            navigateToAssetEdit = { ElviRixEditorNavigator2(navController)(Id(it)) },
            // The screen's sheet names the task (CreateTask.name).
            navigateToRemix = { songId, task -> songCallback(songId, CreateTask.valueOf(task)) },
            onBackPressed = { homeNavController.popBackStack() },
        )
    }
}
