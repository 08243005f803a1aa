package app.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.audio.create.CreateTask
import app.nav.ExploreNotificationRouteContent
import app.nav.ExploreRouteContent
import app.nav.ExploreSearchRouteContent
import app.nav.HomeUiState
import app.nav.HomeViewModel
import app.nav.HookDestination
import app.nav.LibraryRouteContent
import app.nav.LibrarySearchRouteContent
import app.nav.MyProfileRouteContent
import app.nav.NotificationRouteContent
import app.nav.PlaylistRouteContent
import app.nav.PlaylistsCollectionRouteContent
import app.nav.ProfileGraphRouteContent
import app.picker.FollowingClipsRouteContent
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The home tabs' graph builder (HomeNavigationHost's NavHost): kind 4 of the merged
 * ScreenContentLambda, moved here unchanged with its names resolved. homeNavController is the
 * home tabs' controller, navController the logged-in one; songCallback opens create for a song
 * and task, action opens billing, callback reuses a prompt, sharedScope is the tabs' top bar
 * scroll behaviour. Each content class is made once per graph build and shown as
 * `composable<Dest> { content(this, it) }`.
 */
@OptIn(ExperimentalMaterial3Api::class)
class HomeTabsGraphBuilder(
    private val sharedScope: TopAppBarScrollBehavior,
    private val action: () -> Unit,
    private val callback: (String) -> Unit,
    private val songCallback: (String?, CreateTask?) -> Unit,
    private val homeNavController: NavHostController,
    private val navController: NavHostController,
    private val profileState: State<HomeUiState>,
    private val hooksViewModel: HooksHomeViewModel?,
    private val homeViewModel: HomeViewModel,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // The hooks feed's body is the first commit's HookDestination (a Function4 taking the composer).
        val hooksFeed = HookDestination(hooksViewModel, homeNavController, navController, songCallback, homeViewModel)
        builder.composable<NavDestination.Home.HooksFeedScreenDestination> { hooksFeed.invoke(this, it, currentComposer, 0) }
        val explore = ExploreRouteContent(navController, homeNavController, homeViewModel)
        builder.composable<NavDestination.Home.ExploreScreenDestination> { explore(this, it) }
        val exploreNotification = ExploreNotificationRouteContent(sharedScope, homeNavController, navController)
        builder.composable<NavDestination.Home.ExploreNotificationScreenDestination> { exploreNotification(this, it) }
        val exploreSearch = ExploreSearchRouteContent(action, callback, songCallback, homeNavController, navController)
        builder.composable<NavDestination.Home.ExploreSearchScreenDestination> { exploreSearch(this, it) }
        val librarySearch = LibrarySearchRouteContent(action, callback, navController, songCallback, homeNavController, 0)
        builder.composable<NavDestination.Home.LibrarySearchScreenDestination> { librarySearch(this, it) }
        val library = LibraryRouteContent(homeNavController, action, callback, navController)
        builder.composable<NavDestination.Home.LibraryScreenDestination> { library(this, it) }
        // LibrarySearchScreenDestination is registered a second time here, with last argument 1
        // instead of 0; the later registration is the one the graph keeps.
        val secondLibrarySearch = LibrarySearchRouteContent(action, callback, navController, songCallback, homeNavController, 1)
        builder.composable<NavDestination.Home.LibrarySearchScreenDestination> { secondLibrarySearch(this, it) }
        val playlistsCollection = PlaylistsCollectionRouteContent(homeNavController)
        builder.composable<NavDestination.Home.PlaylistsCollectionScreenDestination> { playlistsCollection(this, it) }
        val playlist = PlaylistRouteContent(action, callback, songCallback, homeNavController, navController)
        builder.composable<NavDestination.Home.PlaylistScreenDestination> { playlist(this, it) }
        val notification = NotificationRouteContent(sharedScope, homeNavController, navController)
        builder.composable<NavDestination.Home.NotificationScreenDestination> { notification(this, it) }
        val myProfile = MyProfileRouteContent(homeNavController, action, navController, callback, songCallback, profileState)
        builder.composable<NavDestination.Home.MyProfileScreenDestination> { myProfile(this, it) }
        val profileGraph = ProfileGraphRouteContent(action, callback, songCallback, homeNavController, navController)
        builder.composable<NavDestination.Profile.ProfileNavGraphDestination> { profileGraph(this, it) }
        // Following clips: FeedContentLambda kind 4, moved by the hooks area to FollowingClipsRouteContent.
        val followingClips = FollowingClipsRouteContent(homeNavController, action)
        builder.composable<NavDestination.Home.FollowingClipsScreenDestination> { followingClips(this, it) }
    }
}
