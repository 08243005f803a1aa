/*
 * Opens the profile navigation graph for the handle string inside the given UserHandle.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import ui.model2.UserHandle

class ProfileNavigator(
    private val navController: NavHostController
) : (UserHandle) -> Unit {
    override fun invoke(handle: UserHandle) {
        // The false is passed as the destination's second positional argument.
        navController.navigate(
            NavDestination.Profile.ProfileNavGraphDestination(
                userHandle = handle.handle,
                false
            )
        )
    }
}
