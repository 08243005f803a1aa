package app.library

import app.material.SheetController
import kotlinx.coroutines.CoroutineScope

/** Hides the sheet on the library screen. */
class RefreshLibraryAction(val repository: SheetController) : suspend (CoroutineScope) -> Unit {
  /**
   * scope is unused; the call suspends until hide returns.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    repository.hide()
  }
}
