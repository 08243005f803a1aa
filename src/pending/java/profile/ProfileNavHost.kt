/*
 * Composable that hosts profile navigation inside a full-size box inset by the given padding. It
 * starts at the profile screen for the stored handle and owner flag, turns off enter and exit
 * transitions, and builds its graph from ProfileNavGraph. The builder is remembered, so a new
 * graph object is made only when a keyed input changes.
 */
package profile

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.calvazo.android.ui.screens.navigation.NavDestination

class ProfileNavHost(
    val navController: NavHostController,
    val userHandle: String,
    val isOwner: Boolean,
    val isLoggedIn: Boolean,
    val onFollowersClick: () -> Unit,
    val onFollowingClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onSettingsClick: (Any?) -> Unit,
    val onLibraryClick: (Any?) -> Unit,
    val onHomeClick: (Any?) -> Unit,
    val onBackClick: (Any?, Any?) -> Unit,
    val onNavigateClick: (Any?, Any?) -> Unit,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // fillMaxSize comes before padding, so the box takes the whole parent and its content sits
        // inside the padding.
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            NavHost(
                navController = navController,
                startDestination = NavDestination.Profile.ProfileScreenDestination(userHandle, isOwner),
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                builder = remember(
                    isLoggedIn,
                    onFollowersClick,
                    onFollowingClick,
                    onEditClick,
                    onShareClick,
                    onSettingsClick,
                    onLibraryClick,
                    onHomeClick,
                    onBackClick,
                    navController,
                    onNavigateClick
                ) {
                    // isLoggedIn fills ProfileNavGraph's isOwnProfile slot, while isOwner only
                    // feeds the start destination. Any key that is not equal to its previous
                    // value, such as a freshly created lambda, rebuilds the graph.
                    ProfileNavGraph(
                        isLoggedIn,
                        onFollowersClick,
                        onFollowingClick,
                        onEditClick,
                        onShareClick,
                        onSettingsClick,
                        onLibraryClick,
                        onHomeClick,
                        onBackClick,
                        navController,
                        onNavigateClick
                    )
                }
            )
        }
    }
}
