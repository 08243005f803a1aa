package app.workspaces.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import sheet.CollapsibleSheetState

// The coroutines WorkspacesScreenActions launches for the workspace's song actions sheet (missing
// from the first commit; worked out from their call sites and names).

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
