/*
 * Sets the flag true before awaiting show(), so it stays true even if showing is cancelled or
 * fails.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.events

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun setTrueThenWait(
    sheetState: SheetState,
    state: MutableState<Boolean>,
) {
    state.value = true
    sheetState.show()
}
