/*
 * Timer body launched by PointerInputScopeImpl.withTimeout: it waits timeoutMillis in total across
 * two delays, then fails the scope's pending await, if one exists, with a
 * PointerEventTimeoutCancellationException carrying the timeout.
 */
package app.ui.touch

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import concurrency.CoroutineLauncher
import concurrency.TaskScope

class PointerEventTimeoutCoroutine(
    val timeoutMillis: Long,
    val scope: PointerInputScopeImpl,
) {

    suspend fun run(coroutineScope: TaskScope) {
        CoroutineLauncher.delay(timeoutMillis - 8L)
        CoroutineLauncher.delay(8L)
        // The continuation is read only after both delays, so only an await that is still pending
        // once the time is up gets failed.
        val pendingContinuation = scope.pendingContinuation
        if (pendingContinuation != null) {
            pendingContinuation.resumeWith(
                Result.failure(PointerEventTimeoutCancellationException(timeoutMillis))
            )
        }
    }
}
