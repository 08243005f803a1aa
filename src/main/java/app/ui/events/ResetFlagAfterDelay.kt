package app.ui.events

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Resets the flag to false 2.5 seconds after it was set.
 */
suspend fun resetFlagAfterDelay(flag: MutableState<Boolean>) {
    // If the flag is already false, the function returns at once without waiting.
    if (flag.value) {
        delay(2500)
        flag.value = false
    }
}
