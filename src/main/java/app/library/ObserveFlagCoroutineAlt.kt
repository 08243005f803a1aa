/*
 * Suspend lambda over a coroutine scope that checks the Boolean state a single time and opens the
 * sheet only if it holds true.
 */
package app.library

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Shows the sheet when [flow] is set. */
@OptIn(ExperimentalMaterial3Api::class)
class ObserveFlagCoroutineAlt(
  val sheetState: SheetState,
  val flow: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // While false, the call returns at once without touching the sheet.
    if (flow.value) {
      sheetState.show()
    }
  }
}
