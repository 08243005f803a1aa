/*
 * Emits one captured effect into the store's effects flow when invoked.
 */
package app.mvi

import app.mvi.TrackedEffect as MviEffect

class EmitEffectJob(
  private val store: MviStore,
  private val effect: MviEffect,
) {

  suspend operator fun invoke() {
    store.effects.emit(effect)
  }
}
