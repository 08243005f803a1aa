/*
 * Hides the bottom sheet, then clears the given flag, so the flag turns false only after the hide
 * has finished.
 */
package notifications

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
suspend fun CoroutineScope.workspaceLoadingState(
    sheetState: SheetState,
    loadingState: MutableState<Boolean>
) {
    sheetState.hide()
    // Runs only if hide completes; if the hide is cancelled, it throws and the flag stays true.
    loadingState.value = false
}
