/*
 * Zero-argument action that moves the nav controller and also tells the home-scope view model
 * which tab or destination is now current.
 */
package app.home

import androidx.navigation.NavHostController
import app.nav.HomeViewModel as HomeScopeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination

internal class NavUpAction(
    private val navController: NavHostController,
    private val viewModel: HomeScopeViewModel,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // 0: go back and select the library tab; otherwise open the create graph.
            0 -> {
                navController.navigateUp()
                viewModel.selectTab(NavDestination.Home.LibraryScreenDestination)
            }
            else -> {
                navController.navigate(NavDestination.Create.CreateNavGraphDestination(null))
                // The view model receives the destination built with its default argument, while
                // navigate above is given an explicit null.
                viewModel.updateCurrentDestination(NavDestination.Create.CreateNavGraphDestination())
            }
        }
    }
}
