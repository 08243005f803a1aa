package app.playlist2

import androidx.compose.runtime.MutableState
import uistate.BooleanStateSource

internal suspend fun observeFlagThenWait(stateHolder: BooleanStateSource, flagState: MutableState<Boolean>) {
    // Activates only when the flag is already true; a false flag does nothing.
    if (flagState.value) {
        stateHolder.activate()
    }
}
