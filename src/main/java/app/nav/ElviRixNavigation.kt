/*
 * Navigates the given NavHostController to the ElviRix editor destination, passing the raw value
 * of the invoked Id.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id

internal class ElviRixNavigation(
    private val navController: NavHostController,
) : Function1<Id, Unit> {
    override fun invoke(musicId: Id) {
        navController.navigate(
            NavDestination.LoggedInNav.ElviRixEditorDestination(musicId.value),
        )
    }
}
