/*
 * Turns each home navigation event into controller calls. Both real events reset the stack to a
 * single home screen, and NavigateToCreate then pushes the create graph on top of it.
 */
package app.home

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector

internal class NavEventCollector(private val navController: NavHostController) :
    FlowCollector<HomeNavEvents> {
    override suspend fun emit(value: HomeNavEvents) {
        when (value) {
            NavigateToHome -> {
                navController.navigate(NavDestination.Home.HomeScreenDestination) {
                    launchSingleTop = true
                    // popUpTo(0) with inclusive removes every existing entry, so home ends up as
                    // the only entry in the stack.
                    popUpTo(0) { inclusive = true }
                }
            }
            NavigateToCreate -> {
                navController.navigate(NavDestination.Home.HomeScreenDestination) {
                    launchSingleTop = true
                    popUpTo(0) { inclusive = true }
                }

                navController.navigate(NavDestination.Create.CreateNavGraphDestination(null))
            }

            NoNavEvent -> {}
        }
    }
}
