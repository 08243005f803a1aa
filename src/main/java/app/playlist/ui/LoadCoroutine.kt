package app.playlist.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as i2_2

/**
 * Calls [i2_2.b] on the given state.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun loadCoroutine(repository: i2_2) {
    // Called with no checks; any failure propagates to the caller.
    repository.hide()
}
