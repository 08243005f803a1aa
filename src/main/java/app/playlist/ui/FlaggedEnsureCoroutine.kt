package app.playlist.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as i2_2
import androidx.compose.runtime.MutableState as d0_2

/**
 * Calls [i2_2.e] on the given state when the flag is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun flaggedEnsureCoroutine(
    repository: i2_2,
    flag: d0_2<Boolean>,
) {
    // With the flag false, nothing is called.
    if (flag.value) {
        repository.show()
    }
}
