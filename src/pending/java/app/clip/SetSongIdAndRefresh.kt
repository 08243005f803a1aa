package app.clip

import X0.i2_2

internal class SetSongIdAndRefresh(
  private val delayer: i2_2,
  private val listener: SongActionListener,
  private val songId: String
) {
  /**
   * The song is selected after the wait and before dismissal; swapping these would dismiss before
   * selection.
   */
  suspend operator fun invoke() {
    this.delayer.b()
    this.listener.onSongSelected(this.songId)
    this.listener.dismiss()
  }
}
