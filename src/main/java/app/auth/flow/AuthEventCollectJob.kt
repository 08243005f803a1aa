/*
 * Suspends to collect the view model's event stream, passing each event to an AuthEventCollector
 * built from the arguments, until the calling coroutine is cancelled.
 */
package app.auth.flow

import app.analytics.AnalyticsManager
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.asSharedFlow

internal suspend fun authEventCollectJob(
    viewModel: SessionViewModel,
    navController: NavHostController,
    analyticsTracker: AnalyticsManager,
    onComplete: () -> Unit,
) {
    viewModel.events.asSharedFlow().collect(
        AuthEventCollector(
            navController = navController,
            analyticsTracker = analyticsTracker,
            viewModel = viewModel,
            onComplete = onComplete,
        )
    )
}
