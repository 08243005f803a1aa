package app.clip

import X0.i2_2
import c1.d0_2

internal class WaitWhenFlagOnAndIdle(
  private val waiter: i2_2,
  private val enabledFlow: d0_2<Boolean>
) {
  suspend operator fun invoke() {
    if (this.enabledFlow.value) {
      // Calls e only when the flag is on and c returns false.
      if (!this.waiter.c()) {
        this.waiter.e()
      }
    }

  }
}
