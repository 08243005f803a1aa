/*
 * Handles a flow error by emitting the mapped event downstream, or by logging it through the
 * binder when no mapper exists.
 */
package app.mvi

import kotlinx.coroutines.flow.FlowCollector

class ErrorCatcher<E>(
  private val transform: ((Throwable) -> E)?,
  private val binder: FlowBinder<E>,
) {

  suspend operator fun invoke(
    t: FlowCollector<E>,
    it: Throwable,
  ) {
      val transform = transform
      if (transform != null) {
          t.emit(transform(it))
      } else {
        binder.logError(it)
      }
  }
}
