/*
 * Turns a user handle and an index into a navigation to the hooks profile feed destination,
 * passing the handle's string and the index unchanged.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import ui.model2.UserHandle

internal class HooksProfileFeedNavigation(
    private val navController: NavHostController,
) : Function2<UserHandle, Int, Unit> {
    override fun invoke(userHandle: UserHandle, index: Int) {
        navController.navigate(
            NavDestination.LoggedInNav.HooksProfileFeedDestination(
                userHandle.handle,
                index,
            ),
        )
    }
}
