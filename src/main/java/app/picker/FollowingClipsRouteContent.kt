package app.picker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.following.OpenClipAction
import com.calvazo.android.ui.screens.following_clips.FollowingClipsScreen
import com.calvazo.android.ui.screens.following_clips.FollowingClipsViewModel

/**
 * Case 4 of the merged bag app/picker/NavDestinationContent.kt (the home graph's
 * FeedContentLambda(4, ..)), moved into its own file in source form: the following clips
 * destination, with its view model from the graph's store owner.
 */
class FollowingClipsRouteContent(private val navController: NavHostController, private val onBack: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val clipsViewModel: FollowingClipsViewModel = hiltViewModel()
        // Recreate the clip action when either the nav controller or the back callback changes.
        val onClipClick = remember(navController, onBack) { OpenClipAction(navController, onBack) }
        FollowingClipsScreen(clipsViewModel, onClipClick, null)
    }
}
