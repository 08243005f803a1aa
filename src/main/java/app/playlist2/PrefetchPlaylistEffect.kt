/*
 * Hides the given bottom sheet, suspending until the hide animation has completed.
 */
package app.playlist2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun prefetchPlaylistEffect(stateHolder: SheetState) {
    stateHolder.hide()
}
