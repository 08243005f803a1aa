/*
 * Hides the bottom sheet and then asks the listener to refresh. hide suspends until hiding
 * finishes, so the refresh never runs before dismissal.
 */
package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import songactions.SongActionListener

@OptIn(ExperimentalMaterial3Api::class)
internal class RefreshAfterWait(
  private val sheetState: SheetState,
  private val refresher: SongActionListener
) {
  suspend operator fun invoke() {
    this.sheetState.hide()
    this.refresher.onRefresh()
  }
}
