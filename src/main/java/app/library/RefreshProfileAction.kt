/*
 * Suspend lambda over a coroutine scope that closes the given sheet on each invocation, regardless
 * of its current state.
 */
package app.library

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Hides the sheet on the profile screen. */
@OptIn(ExperimentalMaterial3Api::class)
class RefreshProfileAction(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Suspends the caller while the sheet animates closed.
    sheetState.hide()
  }
}
