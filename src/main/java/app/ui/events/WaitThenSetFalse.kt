@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.events

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Sets false only after hide() resumes. Cancellation leaves the state unchanged.
 */
suspend fun waitThenSetFalse(
    sheetState: SheetState,
    state: MutableState<Boolean>,
) {
    sheetState.hide()
    state.value = false
}
