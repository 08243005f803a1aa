/*
 * Effect that shows the query text as a snackbar message, suspending until that snackbar is
 * dismissed.
 */
package library.search.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class SubmitSearchEffect(
    val snackbarHostState: SnackbarHostState,
    val query: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(query)
    }
}
