package app.ui.events

import X0.i2_2
import androidx.compose.runtime.MutableState

/**
 * Sets the state before suspending, so observers see true during the wait.
 */
suspend fun setTrueThenWait(
    source: i2_2,
    state: MutableState<Boolean>,
) {
    state.value = true
    source.e()
}
