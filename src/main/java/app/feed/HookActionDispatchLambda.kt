package app.feed

import androidx.navigation.NavHostController
import app.nav.HomeViewModel
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.navigation.NavDestination
import feed.FeedNavigationRequest
import feed.OpenCreate
import feed.OpenFollowingClips
import feed.OpenHooksCreate
import feed.OpenLikedSongs
import feed.OpenLink
import feed.OpenNotifications
import feed.OpenProfile
import feed.OpenProfileFeed
import feed.OpenSearch
import feed.OpenShareEditor
import feed.OpenSong
import kotlinx.serialization.json.Json

/**
 * Navigation requests of a standalone hooks feed (single hook, a profile's hooks), on the
 * logged-in graph (missing in the first commit; its tab counterpart is FeedNavigationDispatcher).
 * A creator opens as that creator's hooks feed, home tabs are selected on the home screen, songs
 * and links go through the home shell's link handling.
 */
class HookActionDispatchLambda(
    private val navController: NavHostController,
    private val homeScopeViewModel: HomeViewModel,
) : (Any?) -> Unit {
    override fun invoke(request: Any?) {
        when (val event = request as FeedNavigationRequest) {
            is OpenProfile -> navController.navigate(NavDestination.LoggedInNav.HooksProfileFeedDestination(event.profileId, 0))
            is OpenProfileFeed -> navController.navigate(NavDestination.LoggedInNav.HooksProfileFeedDestination(event.profileId, 0))
            is OpenShareEditor -> navController.navigate(NavDestination.LoggedInNav.ElviRixEditorDestination(event.clipId))
            is OpenCreate -> navController.navigate(
                NavDestination.Create.CreateNavGraphDestination(Json.encodeToString(CreatePromptForm.serializer(), event.form))
            )
            is OpenHooksCreate -> navController.navigate(NavDestination.LoggedInNav.HooksCreateDestination(event.source.id.value))
            is OpenSong -> homeScopeViewModel.openUrl("/app/song/" + event.id)
            is OpenLink -> homeScopeViewModel.openUrl(event.path)
            OpenLikedSongs -> homeScopeViewModel.openUrl("/playlist/liked")
            OpenNotifications -> openTab(NavDestination.Home.ExploreNotificationScreenDestination)
            OpenSearch -> openTab(NavDestination.Home.ExploreSearchScreenDestination)
            OpenFollowingClips -> openTab(NavDestination.Home.FollowingClipsScreenDestination)
        }
    }

    private fun openTab(destination: NavDestination.Home) {
        navController.popBackStack(NavDestination.Home.HomeScreenDestination, false)
        homeScopeViewModel.selectTab(destination)
    }
}
