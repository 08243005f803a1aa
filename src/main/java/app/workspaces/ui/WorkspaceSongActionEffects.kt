package app.workspaces.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import sheet.CollapsibleSheetState

// The coroutines WorkspacesScreenActions launches for the workspace's song actions sheet (missing
// from the first commit; worked out from their call sites and names).

/**
 * Closes the sheet: waits until it has hidden, then clears its shown flag (the flag takes the
 * sheet out of composition, and with it the sheet's collector of pending results such as a delete).
 */
@OptIn(ExperimentalMaterial3Api::class)
class ClearFlagThenWaitCoroutine(
    val sheetState: SheetState,
    val isShown: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        isShown.value = false
    }
}

/** Opens the create sheet, where the song reused as a prompt waits in the form. */
class AwaitTaskEffect(val createSheetState: CollapsibleSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = createSheetState.expand()
}

/** Shows a message of the song actions in the screen's snackbar. */
class NotifyTextEffect(val snackbarHostState: SnackbarHostState, val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message)
    }
}

/** The other message callback's snackbar (R8 kept a class of its own for each call site). */
class NotifyTextAltEffect(val snackbarHostState: SnackbarHostState, val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message)
    }
}
