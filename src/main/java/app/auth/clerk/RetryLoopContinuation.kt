/*
 * Polls the repository's session-to-JWT exchange: one exchange right away, then one every 30
 * seconds while the scope stays active. Cancellation is rethrown so it propagates normally. Any
 * other exception is recorded to Crashlytics and cancels the whole scope, which ends polling.
 */
package app.auth.clerk

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

private class RetryLoopContinuation(val repo: ClerkAuthRepository) {
    suspend fun startSessionPolling(scope: CoroutineScope) {
        if (!scope.isActive) return

        try {
            // Refresh immediately before entering polling loop
            repo.exchangeSessionForJwt()
            while (true) {
                delay(30.seconds)
                // The scope passed in may differ from the calling coroutine, so its state is
                // checked after each wait and before another exchange.
                if (!scope.isActive) break
                repo.exchangeSessionForJwt()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            scope.cancel()
        }
    }
}

internal suspend fun ClerkAuthRepository.startSessionPolling(scope: CoroutineScope) =
    RetryLoopContinuation(this).startSessionPolling(scope)
