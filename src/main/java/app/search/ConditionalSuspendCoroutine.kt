package app.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Calls show() on the sheet state only while the enabled state holds true; otherwise the run does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ConditionalSuspendCoroutine(
    private val sheetState: SheetState,
    private val enabledState: androidx.compose.runtime.MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.enabledState.value as Boolean) {
            this.sheetState.show()
        }
    }
}
