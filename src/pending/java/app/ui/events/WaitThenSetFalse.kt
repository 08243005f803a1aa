package app.ui.events

import X0.i2_2
import androidx.compose.runtime.MutableState

/**
 * Sets false only after b() resumes. Cancellation leaves the state unchanged.
 */
suspend fun waitThenSetFalse(
    source: i2_2,
    state: MutableState<Boolean>,
) {
    source.b()
    state.value = false
}
