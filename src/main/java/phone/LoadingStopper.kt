/*
 * Suspends until the bottom sheet is hidden, and only then clears the loading flag.
 */
package phone

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun stopLoading(
    sheetState: SheetState,
    status: MutableState<Boolean>
) {
    sheetState.hide()
    // Cleared last, so the flag stays true throughout the hide animation.
    status.value = false
}
