/*
 * Suspends until the given bottom sheet finishes hiding and does nothing else; the receiver scope
 * is never used.
 */
package notifications

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
suspend fun CoroutineScope.workspaceLoader(sheetState: SheetState) {
    sheetState.hide()
}
