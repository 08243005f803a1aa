package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreen
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Search of the user's own songs in the home graph (kind 4 of app/search/ScreenContentLambda;
 * [k] is the registration, 0 or 1, which the first commit's app/nav/SearchDestination uses only to
 * keep the two registrations' remembered slots apart). It shows the first commit's
 * LibrarySearchScreen, wired as SearchDestination wires it: back pops the home tabs; a song's
 * actions sheet sends cover/extend to [songCallback], reuse prompt to [callback], upgrade to
 * [action] and edit to the share-asset editor on the logged-in [navController].
 */
class LibrarySearchRouteContent(
    private val action: () -> Unit,
    private val callback: (String) -> Unit,
    private val navController: NavHostController,
    private val songCallback: (String?, CreateTask?) -> Unit,
    private val homeNavController: NavHostController,
    private val k: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LibrarySearchScreen(
            onUpgradeClicked = action,
            // The reuse prompt route carries the form as JSON, as the explore search sheet sends it.
            onReusePromptClicked = { callback(Json.encodeToString(it)) },
            navigateToAssetEdit = ElviRixEditorNavigator(navController),
            navigateToRemix = { id, task -> songCallback(id.value, task) },
            onBackPressed = { homeNavController.popBackStack() },
        )
    }
}
