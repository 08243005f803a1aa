package app.library

import androidx.compose.material3.SnackbarHostState as MessageHostState
import kotlinx.coroutines.CoroutineScope

/** Shows [newName] as a message on the host state. */
class RenameSongCoroutine(
  val renamer: MessageHostState,
  val newName: String,
) : suspend (CoroutineScope) -> Unit {
  /**
   * newName is shown verbatim; scope is unused.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    renamer.showSnackbar(newName)
  }
}
