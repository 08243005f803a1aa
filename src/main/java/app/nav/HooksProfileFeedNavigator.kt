/*
 * Navigation callback that takes a user handle and a feed position and opens that profile's hooks
 * feed.
 */
package app.nav

import androidx.navigation.NavHostController
import ui.model2.UserHandle
import com.calvazo.android.ui.screens.navigation.NavDestination

class HooksProfileFeedNavigator(
    private val navController: NavHostController,
) : (UserHandle, Int) -> Unit {
    /**
     * The raw handle string and the position go into the destination unchanged.
     */
    override fun invoke(handle: UserHandle, position: Int) {
        navController.navigate(
            route = NavDestination.LoggedInNav.HooksProfileFeedDestination(
                handle.handle,
                position,
            ),
        )
    }
}
