/*
 * A suspend lambda, launched as a coroutine, that shows the sheet and then sets the flag to true.
 */
package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SetFlagCoroutine(
    private val sheetState: SheetState,
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
        // The flag is set only after show() returns, so it turns true once the sheet is shown. If
        // show is cancelled, the flag is left unchanged.
        flag.value = true
    }
}
