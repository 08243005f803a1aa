/*
 * Navigates to the ElviRix editor destination for the clip id it is invoked with.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id

class ElviRixEditorLauncher(
    private val navController: NavHostController
) : (Id) -> Unit {
    override fun invoke(clipId: Id) {
        // Only the raw value of the id goes into the destination, as its songId argument.
        navController.navigate(NavDestination.LoggedInNav.ElviRixEditorDestination(songId = clipId.value))
    }
}
