package app.ui.lambdas

import androidx.navigation.NavHostController
import app.nav.HomeViewModel
import com.calvazo.android.ui.screens.create.CreatePromptForm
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
 * Kind 15 of the merged bag app/ui/lambdas/ActionDispatcher.kt, moved unchanged (names resolved):
 * the hooks tab's navigation requests. navController is the home tabs' controller, rootController
 * the logged-in one, songCallback opens a song, links opens in-app links.
 */
class FeedNavigationDispatcher(
    private val navController: NavHostController,
    private val rootController: NavHostController,
    private val songCallback: (String?, String?) -> Unit,
    private val links: HomeViewModel,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val event = p1 as FeedNavigationRequest
        // Profile and feed-type requests go through the inner controller, while editor,
        // create and hooks screens go through the root controller in second.
        if (event is OpenProfile) {
            navController.navigate(
                com.calvazo.android.ui.screens.navigation.NavDestination.Profile.ProfileNavGraphDestination(
                    event.profileId,
                    false
                )
            )
        } else {
            if (event is OpenShareEditor) {
                rootController.navigate(
                    com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.ElviRixEditorDestination(
                        event.clipId
                    )
                )
            } else if (event is OpenCreate) {
                // The prompt form is passed as a JSON string because the destination takes
                // only a string argument.
                rootController.navigate(
                    com.calvazo.android.ui.screens.navigation.NavDestination.Create.CreateNavGraphDestination(
                        Json.encodeToString(
                            CreatePromptForm.serializer(),
                            event.form
                        )
                    )
                )
            } else if (event is OpenSong) {
                songCallback.invoke(event.id, event.origin)
            } else if (event is OpenHooksCreate) {
                rootController.navigate(
                    com.calvazo.android.ui.screens.navigation.NavDestination.LoggedInNav.HooksCreateDestination(
                        event.source.id.value
                    )
                )
            } else {
                val navos = links
                when (event) {
                    is OpenLink -> navos.openUrl(event.path)
                    is OpenProfileFeed -> navController.navigate(
                        com.calvazo.android.ui.screens.navigation.NavDestination.Profile.ProfileNavGraphDestination(
                            event.profileId,
                            true
                        )
                    )
                    OpenLikedSongs -> navos.openUrl(
                        "/playlist/liked"
                    )
                    OpenNotifications -> navController.navigate(
                        com.calvazo.android.ui.screens.navigation.NavDestination.Home.ExploreNotificationScreenDestination
                    )
                    OpenSearch -> navController.navigate(
                        com.calvazo.android.ui.screens.navigation.NavDestination.Home.ExploreSearchScreenDestination
                    )
                    OpenFollowingClips -> navController.navigate(
                        com.calvazo.android.ui.screens.navigation.NavDestination.Home.FollowingClipsScreenDestination
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
