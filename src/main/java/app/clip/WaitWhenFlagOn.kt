/*
 * Shows the bottom sheet only when the flag's current value is true, suspending until showing
 * finishes. When the value is false it returns at once, and later changes to the flag are not
 * observed.
 */
package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class WaitWhenFlagOn(
  private val sheetState: SheetState,
  private val enabledFlow: MutableState<Boolean>
) {
  suspend operator fun invoke() {
    if (this.enabledFlow.value) {
      this.sheetState.show()
    }

  }
}
