package app.ui.events

import X0.i2_2
import androidx.compose.runtime.MutableState

/**
 * Sets the state only after e() resumes. An exception skips the update.
 */
suspend fun waitThenSetTrue(
    source: i2_2,
    state: MutableState<Boolean>,
) {
    source.e()
    state.value = true
}
