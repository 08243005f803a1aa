/*
 * Builds the profile navigation graph by registering two type-safe composable routes on the given
 * builder. The profile screen route passes every stored value plus its back stack entry to
 * ProfileScreenEntry, while the follow list route gets only the controller and entry.
 */
package profile

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.calvazo.android.ui.screens.navigation.NavDestination

class ProfileNavGraph(
    val isOwnProfile: Boolean,
    val onFollowersClick: () -> Unit,
    val onFollowingClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onSettingsClick: (Any?) -> Unit,
    val onLibraryClick: (Any?) -> Unit,
    val onHomeClick: (Any?) -> Unit,
    val onBackClick: (Any?, Any?) -> Unit,
    val navController: NavHostController,
    val onNavigateClick: (Any?, Any?) -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Arguments are positional, so their order must match ProfileScreenEntry's parameter
        // order.
        navGraphBuilder.composable<NavDestination.Profile.ProfileScreenDestination> { backStackEntry ->
            ProfileScreenEntry(
                isOwnProfile,
                onFollowersClick,
                onFollowingClick,
                onEditClick,
                onShareClick,
                onSettingsClick,
                onLibraryClick,
                onHomeClick,
                onBackClick,
                navController,
                onNavigateClick,
                backStackEntry
            )
        }
        // Navigating to ProfileFollowListDestination, as FollowListNavigation does, lands on this
        // route.
        navGraphBuilder.composable<NavDestination.Profile.ProfileFollowListDestination> { backStackEntry ->
            FollowListEntry(navController, backStackEntry)
        }
    }
}
