/*
 * Suspend lambda over a coroutine scope that reads the Boolean state once and, only when it is
 * true, opens the sheet.
 */
package app.library

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Shows the sheet when [flow] is set. */
@OptIn(ExperimentalMaterial3Api::class)
class ObserveFlagCoroutine(
  val sheetState: SheetState,
  val flow: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A false value does nothing; later flag changes need another invocation.
    if (flow.value) {
      sheetState.show()
    }
  }
}
