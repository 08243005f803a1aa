package phone

import X0.BooleanStateSource
import androidx.compose.runtime.MutableState

private suspend fun startLoading(
    globalLoadingListener: BooleanStateSource,
    status: MutableState<Boolean>
) {
    // The flag is raised before waiting, so it is already true while the start is awaited.
    status.value = true
    globalLoadingListener.awaitLoadingStart()
}
