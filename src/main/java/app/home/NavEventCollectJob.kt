/*
 * Collects HomeViewModel navigation events into a NavEventCollector. The call suspends until its
 * coroutine is cancelled.
 */
package app.home

import androidx.navigation.NavHostController

internal class NavEventCollectJob(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController,
) {
    suspend fun run() {
        viewModel.navEvents.collect(NavEventCollector(navController))
    }
}
