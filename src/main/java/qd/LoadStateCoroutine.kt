package qd

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that calls hide() on the state holder.
 */
@OptIn(ExperimentalMaterial3Api::class)
class LoadStateCoroutine(
    val stateHolder: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.hide()
    }
}
