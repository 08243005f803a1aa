package app.clip

import X0.i2_2

internal class RefreshAfterDelay(
  private val delayer: i2_2,
  private val refresher: SongActionListener
) {
  /**
   * Waits on the delayer before dismissing, so dismissal never happens first.
   */
  suspend operator fun invoke() {
    this.delayer.b()
    this.refresher.dismiss()
  }
}
