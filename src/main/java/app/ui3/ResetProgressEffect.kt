/*
 * Zeroes a Compose progress state, then cancels the coroutine scope it is given.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import progress.ProgressAnimation

/**
 * Resets progress to zero.
 */
internal class ResetProgressEffect(
    private val progressState: MutableState<Float>,
    private val animation: ProgressAnimation,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progressState.value = 0f
        // Cancels the scope's job and with it all of that scope's child coroutines.
        scope.cancel()
    }
}
