/*
 * Acts as an (Id) -> Unit callback that navigates to the logged-in omni screen destination, built
 * with the flag true.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id

class OmniScreenNavigator2(
    private val navController: NavHostController
) : (Id) -> Unit {
    override fun invoke(clipId: Id) {
        navController.navigate(
            NavDestination.LoggedInNav.OmniScreenDestination(true)
        )
    }
}
