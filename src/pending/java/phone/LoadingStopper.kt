package phone

import X0.BooleanStateSource
import androidx.compose.runtime.MutableState

private suspend fun stopLoading(
    globalLoadingListener: BooleanStateSource,
    status: MutableState<Boolean>
) {
    // The flag stays true until the stop is awaited, then clears.
    globalLoadingListener.awaitLoadingStop()
    status.value = false
}
