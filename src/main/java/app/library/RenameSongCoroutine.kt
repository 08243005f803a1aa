package app.library

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Shows [newName] as a message on the host state. */
class RenameSongCoroutine(
  val snackbarHostState: SnackbarHostState,
  val newName: String,
) : suspend (CoroutineScope) -> Unit {
  /**
   * newName is shown verbatim; scope is unused.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    snackbarHostState.showSnackbar(newName)
  }
}
