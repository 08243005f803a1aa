/*
 * Adapts an EventReducer (kind 0) or a ScreenReducer (any other kind) to the store's reducer
 * signature.
 */
package app.mvi

class ReducerReference(
  private val receiver: Any,
  private val kind: Int,
) {

  suspend operator fun invoke(
    state: MviState,
    event: MviEvent,
    emit: suspend (MviEffect) -> Unit,
  ): MviState {
      return when (kind) {
        0 -> (receiver as EventReducer).reduceEvent(state, event, emit)
        else -> (receiver as ScreenReducer).reduceEvent(state, event, emit)
      }
  }
}
