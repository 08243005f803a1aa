package app.clip

import X0.i2_2

internal class RefreshAfterWait(
  private val delayer: i2_2,
  private val refresher: SongActionListener
) {
  /**
   * Same order as RefreshAfterDelay: wait, then dismiss.
   */
  suspend operator fun invoke() {
    this.delayer.b()
    this.refresher.dismiss()
  }
}
