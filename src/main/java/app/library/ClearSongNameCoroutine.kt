package app.library

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Shows [newName] as a message on the host state. */
class ClearSongNameCoroutine(
  val snackbarHostState: SnackbarHostState,
  val newName: String,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Same body as RenameSongCoroutine; newName is shown verbatim.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    snackbarHostState.showSnackbar(newName)
  }
}
