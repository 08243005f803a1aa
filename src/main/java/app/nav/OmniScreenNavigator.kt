/*
 * Navigation callback with the (Id) -> Unit shape that opens the omni screen with its flag set to
 * true.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id

class OmniScreenNavigator(
    private val navController: NavHostController,
) : (Id) -> Unit {
    override fun invoke(clipId: Id) {
        navController.navigate(route = NavDestination.LoggedInNav.OmniScreenDestination(true))
    }
}
