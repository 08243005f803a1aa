/*
 * Hides the bottom sheet first, then clears the flag. If hide is cancelled, the flag stays set.
 */
package app.playlist2

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun resetFlagAfterSuspendEffect(stateHolder: SheetState, flagState: MutableState<Boolean>) {
    stateHolder.hide()
    flagState.value = false
}
