/*
 * Suspending block that shows its stored message in the given snackbar host; the scope argument is
 * unused.
 */
package profile

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ElviRixSuspendLambda(
    val snackbarHostState: SnackbarHostState,
    val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message)
    }
}
