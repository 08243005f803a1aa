/*
 * Navigation callback that opens the ElviRix editor route for a clip, wherever an (Id) -> Unit
 * function is expected.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id

class ElviRixNavigator(
    private val navController: NavHostController,
) : (Id) -> Unit {
    override fun invoke(clipId: Id) {
        navController.navigate(route = NavDestination.LoggedInNav.ElviRixEditorDestination(clipId.value))
    }
}
