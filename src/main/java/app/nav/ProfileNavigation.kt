/*
 * Navigates to the profile nav graph destination for the given artist handle's string, always
 * passing false as the destination's second argument.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import ui.model2.UserHandle

internal class ProfileNavigation(
    private val navController: NavHostController,
) : Function1<UserHandle, Unit> {
    override fun invoke(artistHandle: UserHandle) {
        navController.navigate(
            NavDestination.Profile.ProfileNavGraphDestination(
                artistHandle.handle,
                false,
            ),
        )
    }
}
