/*
 * Connects a source flow to a dispatch callback: values become events, and errors become one final
 * event or a log entry. The pipeline is launched in the binder's scope.
 */
package app.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class FlowBinder<E>(
  val scope: CoroutineScope,
  val dispatch: (E) -> Unit,
  val logError: (Throwable) -> Unit,
) {

  fun <T> bind(
    source: Flow<T>,
    map: (T) -> E,
    mapError: ((Throwable) -> E)?,
  ) {
    // Because catch follows map, exceptions from the mapper are caught too; after any error the
    // source stops.
    source
      .map { map(it) }
      .catch(ErrorCatcher(mapError, this)::invoke)
      .onEach(ConversionFunction(dispatch)::invoke)
      .launchIn(scope)
  }
}
