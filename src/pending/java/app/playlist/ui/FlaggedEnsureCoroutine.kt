package app.playlist.ui

import X0.i2_2
import c1.d0_2

/**
 * Calls [i2_2.e] on the given state when the flag is set.
 */
suspend fun flaggedEnsureCoroutine(
    repository: i2_2,
    flag: d0_2<Boolean>,
) {
    // With the flag false, nothing is called.
    if (flag.value) {
        repository.e()
    }
}
