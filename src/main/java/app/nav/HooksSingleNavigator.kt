/*
 * Navigation callback that opens one hook by id, with a flag for whether its comments should open
 * as well.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id

class HooksSingleNavigator(
    private val navController: NavHostController
) : (Id, Boolean) -> Unit {
    /**
     * Only the raw id value reaches the route.
     */
    override fun invoke(hookId: Id, shouldOpenComments: Boolean) {
        navController.navigate(
            NavDestination.LoggedInNav.HooksSingleDestination(
                hookId.value,
                shouldOpenComments
            )
        )
    }
}
