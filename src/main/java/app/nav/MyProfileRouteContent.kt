/*
 * Shows the signed-in user's own profile inside the home tabs. It reads the handle from the shared
 * home state and hands it to ProfileGraph as a self profile. Back and playlist openings stay on
 * the home tabs' controller. Settings, profile editing, hooks and the asset editor go to the
 * logged-in controller. The billing, reuse-prompt and create callbacks pass through unchanged.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import com.calvazo.android.ui.screens.navigation.NavDestination
import profile.ProfileGraph

/**
 * The home tab's own profile (kind 4 of app.search.ScreenContentLambda registers it for
 * MyProfileScreenDestination). The handle comes from the home state; a missing handle becomes ""
 * as in the first commit's HomeFeedRoute, and the profile graph is rebuilt once it is known.
 */
class MyProfileRouteContent(
    private val homeNavController: NavHostController,
    private val onRedirectToBilling: () -> Unit,
    private val navController: NavHostController,
    private val onReusePrompt: (String) -> Unit,
    private val onRedirectToCreate: (String?, CreateTask?) -> Unit,
    private val profileState: State<HomeUiState>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading profileState.value during composition subscribes this call to the state. When
        // the handle arrives later, this recomposes with the real value instead of "".
        val handle = profileState.value.myUserHandle ?: ""
        // key(handle) throws away everything the ProfileGraph subtree remembered once the handle
        // changes. Nothing loaded for the empty handle carries over to the real one.
        key(handle) {
            // This is a tab root, so it is marked as self and shows no back button.
            ProfileGraph(
                userHandle = handle,
                isSelf = true,
                hideBackButton = true,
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
}
