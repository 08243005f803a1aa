/*
 * Shows the bottom sheet only if the flag is true right now; a false flag returns at once.
 */
package app.playlist2

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun observeFlagThenAwait(stateHolder: SheetState, flagState: MutableState<Boolean>) {
    if (flagState.value) {
        stateHolder.show()
    }
}
