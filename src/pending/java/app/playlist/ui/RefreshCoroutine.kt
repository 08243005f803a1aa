package app.playlist.ui

import X0.i2_2

/**
 * Calls [i2_2.b] on the given state.
 */
suspend fun refreshCoroutine(repository: i2_2) {
    // Same call as the load path; any failure propagates to the caller.
    repository.b()
}
