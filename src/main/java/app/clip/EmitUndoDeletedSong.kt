/*
 * Sends an OnSongUndoDeleted event carrying the bound song through the view model's events.
 */
package app.clip

import app.songlist.SongListData

internal class EmitUndoDeletedSong(
  private val viewModel: SongActionsViewModel,
  private val song: SongListData
) {
  suspend operator fun invoke() {
    this.viewModel.events.emit(OnSongUndoDeleted(this.song))
  }
}
