package app.songdetails

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that only calls hide() on the given sheet state; the scope receiver is unused.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SuspendSourceLambda(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.hide()
    }
}
