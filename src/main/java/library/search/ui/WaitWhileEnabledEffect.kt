package library.search.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Effect that shows the sheet state only when the flag is true at the moment it runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class WaitWhileEnabledEffect(
    val sheetState: SheetState,
    val enabledState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once; a later change does not start or cancel the call.
        if (enabledState.value) {
            sheetState.show()
        }
    }
}
