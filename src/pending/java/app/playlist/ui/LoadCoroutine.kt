package app.playlist.ui

import X0.i2_2

/**
 * Calls [i2_2.b] on the given state.
 */
suspend fun loadCoroutine(repository: i2_2) {
    // Called with no checks; any failure propagates to the caller.
    repository.b()
}
