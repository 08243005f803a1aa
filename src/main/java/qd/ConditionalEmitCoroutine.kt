/*
 * Suspend block for CoroutineScope.launch that shows the sheet only while the shared enabled flag
 * is true.
 */
package qd

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ConditionalEmitCoroutine(
    val stateHolder: SheetState,
    val enabled: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once, when the block runs; if it is false, nothing is called.
        if (enabled.value) {
            stateHolder.show()
        }
    }
}
