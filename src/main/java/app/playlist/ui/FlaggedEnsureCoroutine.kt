package app.playlist.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Calls [SheetState.show] on the given state when the flag is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun flaggedEnsureCoroutine(
    sheetState: SheetState,
    flag: MutableState<Boolean>,
) {
    // With the flag false, nothing is called.
    if (flag.value) {
        sheetState.show()
    }
}
