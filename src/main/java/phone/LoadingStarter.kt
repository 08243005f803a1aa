/*
 * Sets the loading flag, then suspends while the bottom sheet's show animation runs.
 */
package phone

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun startLoading(
    sheetState: SheetState,
    status: MutableState<Boolean>
) {
    status.value = true
    // Resumes only once the sheet has been shown.
    sheetState.show()
}
