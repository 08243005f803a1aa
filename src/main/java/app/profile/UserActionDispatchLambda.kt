package app.profile

import androidx.navigation.NavHostController
import app.feed.HookActionDispatchLambda
import app.nav.HomeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import feed.OpenProfile
import feed.OpenProfileFeed

/**
 * Navigation requests of a profile's hooks feed (missing in the first commit): the profile the
 * feed belongs to is where the user came from, so asking for it goes back; everything else is
 * handled as in any standalone hooks feed.
 */
class UserActionDispatchLambda(
    navController: NavHostController,
    private val destination: NavDestination.LoggedInNav.HooksProfileFeedDestination,
    homeScopeViewModel: HomeViewModel,
) : (Any?) -> Unit {
    private val navController = navController
    private val others = HookActionDispatchLambda(navController, homeScopeViewModel)

    override fun invoke(request: Any?) {
        val sameProfile = (request is OpenProfile && request.profileId == destination.userHandle) ||
            (request is OpenProfileFeed && request.profileId == destination.userHandle)
        if (sameProfile) navController.popBackStack() else others(request)
    }
}
