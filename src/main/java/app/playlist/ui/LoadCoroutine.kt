package app.playlist.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Calls [SheetState.hide] on the given state.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun loadCoroutine(sheetState: SheetState) {
    // Called with no checks; any failure propagates to the caller.
    sheetState.hide()
}
