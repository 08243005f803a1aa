package app.library

import androidx.compose.runtime.MutableState
import app.material.SheetController
import kotlinx.coroutines.CoroutineScope

/** Shows the sheet when [flow] is set. */
class ObserveFlagCoroutineAlt(
  val repository: SheetController,
  val flow: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Same body as ObserveFlagCoroutine: reads the flag once and shows the sheet only when true.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    if (flow.value) {
      repository.show()
    }
  }
}
