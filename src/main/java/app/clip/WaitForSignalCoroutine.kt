/*
 * A suspend lambda, launched as a coroutine, that hides the given sheet and suspends until the
 * hide finishes or is cancelled.
 */
package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class WaitForSignalCoroutine(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
