/*
 * Opens a profile graph for each emitted handle and then clears profileRoute.
 */
package app.nav

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui.model2.UserHandle

class ProfileRouteCollector(
    private val navController: NavHostController,
    private val viewModel: HomeViewModel
) : FlowCollector<UserHandle?> {
    override suspend fun emit(value: UserHandle?) {
        // A null UserHandle and a null handle inside one are handled alike: no navigation and no
        // reset.
        val handle = value?.handle
        if (handle != null) {
            navController.navigate(
                NavDestination.Profile.ProfileNavGraphDestination(
                    handle = handle,
                    false
                )
            )
            // The reset happens only after a navigation, so the same handle can be sent again
            // later.
            viewModel.profileRoute.update { null }
        }
    }
}
