/*
 * Coroutine block that stores the current time, in epoch milliseconds, as the last app review
 * timestamp in the view model's preferences.
 */
package app.home

import java.time.Instant
import kotlinx.coroutines.CoroutineScope

internal class DelayLambda(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.appReviewManager.preferences.updateLastAppReviewTimestamp(
            timestamp = Instant.now().toEpochMilli()
        )
    }
}
