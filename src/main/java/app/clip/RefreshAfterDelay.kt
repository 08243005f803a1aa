package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import songactions.SongActionListener

@OptIn(ExperimentalMaterial3Api::class)
internal class RefreshAfterDelay(
  private val sheetState: SheetState,
  private val refresher: SongActionListener
) {
  /**
   * Waits on the sheet state before dismissing, so dismissal never happens first.
   */
  suspend operator fun invoke() {
    this.sheetState.hide()
    this.refresher.onRefresh()
  }
}
