@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.events

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

class ResetLoadingEffect(
    val sheetState: SheetState,
    val isLoading: MutableState<Boolean>,
) {
    /**
     * Order matters: isLoading is set to false only after sheetState.hide() completes, so a
     * suspension or failure there leaves the flag set.
     */
    suspend fun invoke(): Unit {
        this.sheetState.hide()
        this.isLoading.value = false
    }
}
