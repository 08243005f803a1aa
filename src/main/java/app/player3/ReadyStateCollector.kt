package app.player3

import androidx.compose.material3.SheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

// Calls show() on the given state when the flag is set
@OptIn(ExperimentalMaterial3Api::class)
class ReadyStateCollector(
    private val sheetState: SheetState,
    private val readyFlow: MutableState<Boolean>,
) {
    /**
     * Does nothing while the flag is false, and reads it once per call.
     */
    suspend fun collect() {
        if (readyFlow.value) {
            sheetState.show()
        }
    }
}
