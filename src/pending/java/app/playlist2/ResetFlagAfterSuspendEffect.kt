package app.playlist2

import androidx.compose.runtime.MutableState
import uistate.BooleanStateSource

internal suspend fun resetFlagAfterSuspendEffect(stateHolder: BooleanStateSource, flagState: MutableState<Boolean>) {
    stateHolder.await()
    // Cleared only after await returns; cancellation while waiting leaves the flag set.
    flagState.value = false
}
