package app.home

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * MainNavHostContent's navigation effect: the shell view model's navigation events (home, create)
 * move the logged-in controller, for as long as the shell is composed.
 */
internal class ShellNavigationEffect(
    private val navController: NavHostController,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavEventCollectJob(viewModel, navController).run()
    }
}
