package app.ui.events

import X0.i2_2
import androidx.compose.runtime.MutableState

class ResetLoadingEffect(
    val flowHolder: i2_2,
    val isLoading: MutableState<Boolean>,
) {
    /**
     * Order matters: isLoading is set to false only after flowHolder.b() completes, so a
     * suspension or failure there leaves the flag set.
     */
    suspend fun invoke(): Unit {
        this.flowHolder.b()
        this.isLoading.value = false
    }
}
