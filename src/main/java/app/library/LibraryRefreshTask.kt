/*
 * Feeds every value emitted by the repository flow to a LibraryEffectCollector bound to the
 * snackbar host.
 */
package app.library

import androidx.compose.material3.SnackbarHostState
import com.calvazo.android.ui.screens.home.library.LibraryEffectCollector
import kotlinx.coroutines.flow.Flow

/** Collects [repository] with a [LibraryEffectCollector] bound to [snackbarHostState]. */
class LibraryRefreshTask(
    private val repository: Flow<Any?>,
    private val snackbarHostState: SnackbarHostState,
) {
    suspend fun run() {
        // Suspends until the flow ends or the caller is cancelled; each call builds a new
        // collector.
        repository.collect(LibraryEffectCollector(snackbarHostState))
    }
}
