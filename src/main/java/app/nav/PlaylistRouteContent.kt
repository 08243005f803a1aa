package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.playlist.PlaylistScreen
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * One playlist in the home graph (kind 4 of app/search/ScreenContentLambda), wired as the first
 * commit's app/nav/PlaylistRoute wires it (that file stays pending: its callback helpers are bag
 * kinds that no longer have those shapes). A deleted playlist goes back to the collection, popping
 * the old collection entry so it is not left under the new one.
 */
class PlaylistRouteContent(
    private val action: () -> Unit,
    private val callback: (String) -> Unit,
    private val songCallback: (String?, CreateTask?) -> Unit,
    private val homeNavController: NavHostController,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PlaylistScreen(
            onBackClicked = { homeNavController.popBackStack() },
            onPlaylistDeletion = {
                homeNavController.navigate(NavDestination.Home.PlaylistsCollectionScreenDestination) {
                    popUpTo(NavDestination.Home.PlaylistsCollectionScreenDestination) { inclusive = true }
                }
            },
            // The reuse callback takes the form as JSON, the way the create graph's destination carries it.
            onReusePromptClicked = { form: CreatePromptForm -> callback(Json.encodeToString(form)) },
            onUserClicked = { homeNavController.navigate(NavDestination.Profile.ProfileNavGraphDestination(it, false)) },
            onUpgradeClicked = action,
            navigateToAssetEdit = ElviRixEditorRouter(navController),
            navigateToRemix = { id, task -> songCallback(id.value, task) },
        )
    }
}
