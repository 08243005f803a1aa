/*
 * Reads the flag once and, if it is true, suspends while the sheet is shown. A false value returns
 * immediately, and the sheet's current visibility is not checked first.
 */
package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class WaitWhenFlagOnOnce(
  private val sheetState: SheetState,
  private val enabledFlow: MutableState<Boolean>
) {
  suspend operator fun invoke() {
    if (this.enabledFlow.value) {
      this.sheetState.show()
    }
  }
}
