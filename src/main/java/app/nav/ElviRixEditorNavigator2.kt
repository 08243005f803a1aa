/*
 * Acts as an (Id) -> Unit callback, so code that needs a plain function can open the editor for a
 * song.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id

class ElviRixEditorNavigator2(
    private val navController: NavHostController
) : (Id) -> Unit {
    override fun invoke(songId: Id) {
        navController.navigate(
            NavDestination.LoggedInNav.ElviRixEditorDestination(songId.value)
        )
    }
}
