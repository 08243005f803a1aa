/*
 * Function object that opens the ElviRix editor for a clip, building the destination from the id's
 * raw value.
 */
package app.home

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id

private class ElviRixNavAction(
    private val navController: NavHostController,
) : (Id) -> Unit {
    override fun invoke(clipId: Id) {
        navController.navigate(NavDestination.LoggedInNav.ElviRixEditorDestination(clipId.value))
    }
}
