@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.events

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as i2_2
import androidx.compose.runtime.MutableState

/**
 * Sets the state only after e() resumes. An exception skips the update.
 */
suspend fun waitThenSetTrue(
    source: i2_2,
    state: MutableState<Boolean>,
) {
    source.show()
    state.value = true
}
