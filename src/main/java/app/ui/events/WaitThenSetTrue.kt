@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.events

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Sets the state only after show() resumes. An exception skips the update.
 */
suspend fun waitThenSetTrue(
    sheetState: SheetState,
    state: MutableState<Boolean>,
) {
    sheetState.show()
    state.value = true
}
