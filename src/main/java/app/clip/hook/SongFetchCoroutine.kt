package app.clip.hook

import androidx.compose.material3.SnackbarHostState

/**
 * Suspends until the snackbar showing the message is dismissed.
 */
class SongFetchCoroutine(
    private val repository: SnackbarHostState,
    private val message: String,
) {
    suspend fun run() {
        repository.showSnackbar(message)
    }
}
