/*
 * Shows another user's profile pushed onto the home tabs. The handle and isSelf come from the
 * typed route of the back-stack entry, not from shared state. Controllers are split as for the own
 * profile: back and playlists stay on the home tabs' controller, while settings, editing, hooks
 * and the asset editor use the logged-in controller.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.audio.create.CreateTask
import com.calvazo.android.ui.screens.navigation.NavDestination
import profile.ProfileGraph

/**
 * Another user's profile inside the home tabs (kind 4 of app.search.ScreenContentLambda registers
 * it for ProfileNavGraphDestination); its handle and isSelf come from the route.
 */
class ProfileGraphRouteContent(
    private val onRedirectToBilling: () -> Unit,
    private val onReusePrompt: (String) -> Unit,
    private val onRedirectToCreate: (String?, CreateTask?) -> Unit,
    private val homeNavController: NavHostController,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Decodes the entry's arguments into the typed destination. Handle and isSelf are exactly
        // what the navigating call put in the route; for example, a user click on the playlist
        // screen sends (handle, false).
        val route = entry.toRoute<NavDestination.Profile.ProfileNavGraphDestination>()
        // No key() is needed here, because each navigation creates a new back-stack entry with its
        // own route. The back button stays visible because this screen is pushed, not a tab root.
        ProfileGraph(
            userHandle = route.userHandle,
            isSelf = route.isSelf,
            hideBackButton = false,
            onBack = { homeNavController.popBackStack() },
            onSettingsClicked = { navController.navigate(NavDestination.Settings.SettingsNavGraphDestination) },
            onEditProfileClicked = { navController.navigate(NavDestination.Profile.EditProfileScreenDestination) },
            onPlaylistClicked = { id -> homeNavController.navigate(NavDestination.Home.PlaylistScreenDestination(playlistId = id)) },
            onUserHooksClicked = HooksProfileFeedNavigator(navController),
            onUpgradeClicked = onRedirectToBilling,
            onReusePromptClicked = onReusePrompt,
            onRemixClicked = { songId, task -> onRedirectToCreate(songId, task) },
            onAssetEditClicked = { songId -> ElviRixEditorNavigator2(navController)(songId) },
        )
    }
}
