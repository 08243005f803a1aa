/*
 * Shows the stored message once as a snackbar, suspending until it is dismissed.
 */
package app.clip.hook

import androidx.compose.material3.SnackbarHostState

class SongFetchCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
) {
    suspend fun run() {
        snackbarHostState.showSnackbar(message)
    }
}
