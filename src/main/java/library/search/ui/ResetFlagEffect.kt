package library.search.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ResetFlagEffect(
    val sheetState: SheetState,
    val reloadRequested: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Calls hide() before clearing the flag, so the flag stays true while that call suspends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        reloadRequested.value = false
    }
}
