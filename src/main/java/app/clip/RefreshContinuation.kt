package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import songactions.SongActionListener

/**
 * Coroutine body that hides the sheet state and then notifies the listener.
 */
@OptIn(ExperimentalMaterial3Api::class)
class RefreshContinuation(
    private val sheetState: SheetState,
    private val callback: SongActionListener,
) {
    /**
     * Hides the sheet state before notifying the listener, so the listener sees the sheet already
     * hidden.
     */
    suspend fun run() {
        sheetState.hide()
        callback.onRefresh()
    }
}
