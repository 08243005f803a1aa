/*
 * Click callback that navigates to the follow list of the user named by the captured profile
 * destination. The list kind reaches the follow list destination as a plain string.
 */
package profile

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination

class FollowListNavigation(
    val controller: NavHostController,
    val destination: NavDestination.Profile.ProfileScreenDestination,
    val variant: Int
) : () -> Unit {

    override fun invoke() {
        // Only variant 0 opens followers; every other value, such as 1 or -1, opens following.
        when (variant) {
            0 -> {
                controller.navigate(
                    NavDestination.Profile.ProfileFollowListDestination(
                        destination.userHandle,
                        "followers"
                    )
                )
            }
            else -> {
                controller.navigate(
                    NavDestination.Profile.ProfileFollowListDestination(
                        destination.userHandle,
                        "following"
                    )
                )
            }
        }
    }
}
