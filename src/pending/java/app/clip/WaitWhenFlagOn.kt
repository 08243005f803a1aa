package app.clip

import X0.i2_2
import c1.d0_2

internal class WaitWhenFlagOn(
  private val waiter: i2_2,
  private val enabledFlow: d0_2<Boolean>
) {
  /**
   * Reads the flow's current value once; with the flag off it returns at once without waiting.
   */
  suspend operator fun invoke() {
    if (this.enabledFlow.value) {
      this.waiter.e()
    }

  }
}
