/*
 * Hides the sheet, then reports the song id as tapped, then refreshes. Each step waits for the
 * previous one, so the listener sees both callbacks only after the sheet is hidden.
 */
package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import songactions.SongActionListener

@OptIn(ExperimentalMaterial3Api::class)
internal class SetSongIdAndRefresh(
  private val sheetState: SheetState,
  private val listener: SongActionListener,
  private val songId: String
) {
  suspend operator fun invoke() {
    this.sheetState.hide()
    this.listener.onSongTapped(this.songId)
    this.listener.onRefresh()
  }
}
