/*
 * Acts as a UserHandle -> Unit callback that opens that user's profile graph by its handle string.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import ui.model2.UserHandle

class ProfileNavigator2(
    private val navController: NavHostController
) : (UserHandle) -> Unit {
    override fun invoke(handle: UserHandle) {
        val str = handle.handle
        // Passes false, as HomeViewModel's profile deep links also do.
        navController.navigate(
            NavDestination.Profile.ProfileNavGraphDestination(str, false)
        )
    }
}
