package app.library

import androidx.compose.runtime.MutableState
import app.material.SheetController
import kotlinx.coroutines.CoroutineScope

/** Shows the sheet when [flow] is set. */
class ObserveFlagCoroutine(
  val repository: SheetController,
  val flow: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Reads the flag once per call; a false value does nothing and nothing resets it.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    if (flow.value) {
      repository.show()
    }
  }
}
