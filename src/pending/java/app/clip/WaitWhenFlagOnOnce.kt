package app.clip

import X0.i2_2
import c1.d0_2

internal class WaitWhenFlagOnOnce(
  private val waiter: i2_2,
  private val enabledFlow: d0_2<Boolean>
) {
  suspend operator fun invoke() {
    // Calls e only while the flag is on at the moment of the call.
    if (this.enabledFlow.value) {
      this.waiter.e()
    }
  }
}
