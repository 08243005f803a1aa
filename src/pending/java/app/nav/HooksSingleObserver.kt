/*
 * Observes hooksSingle, sending each value to a HooksSingleNavCollector.
 */
package app.nav

import androidx.navigation.NavHostController

class HooksSingleObserver(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController
) {
    suspend fun observe() {
        // Suspends for as long as the collection runs.
        viewModel.hooksSingle.collect(
            HooksSingleNavCollector(
                navController = navController,
                viewModel = viewModel
            )
        )
    }
}
