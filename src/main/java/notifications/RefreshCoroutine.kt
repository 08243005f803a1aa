/*
 * Adapts a Material 3 sheet state into a suspending function object: invoking it shows the sheet,
 * and the coroutine scope it receives goes unused.
 */
package notifications

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class RefreshCoroutine(private val viewModel: androidx.compose.material3.SheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // show() suspends, so the calling coroutine waits here until the sheet's show animation
        // ends or is cancelled.
        viewModel.show()
    }
}
