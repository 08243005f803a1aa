/*
 * Shows the sheet when the flag is true and the sheet is not already visible. A visible sheet is
 * left alone rather than re-shown. Either false check makes the call return at once.
 */
package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class WaitWhenFlagOnAndIdle(
  private val sheetState: SheetState,
  private val enabledFlow: MutableState<Boolean>
) {
  suspend operator fun invoke() {
    if (this.enabledFlow.value) {
      if (!this.sheetState.isVisible) {
        this.sheetState.show()
      }
    }

  }
}
