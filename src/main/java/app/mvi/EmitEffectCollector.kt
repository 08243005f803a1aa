/*
 * Forwards each effect it receives into the store's shared effects flow.
 */
package app.mvi

import app.mvi.TrackedEffect as MviEffect

class EmitEffectCollector(
  private val store: MviStore,
) {

  suspend operator fun invoke(it: MviEffect) {
    store.effects.emit(it)
  }
}
