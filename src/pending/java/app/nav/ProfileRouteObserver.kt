/*
 * Observes profileRoute, sending each value to a ProfileRouteCollector for navigation.
 */
package app.nav

import androidx.navigation.NavHostController

class ProfileRouteObserver(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController
) {
    suspend fun observe() {
        viewModel.profileRoute.collect(
            ProfileRouteCollector(
                navController = navController,
                viewModel = viewModel
            )
        )
    }
}
