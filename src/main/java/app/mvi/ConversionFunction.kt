/*
 * Adapts a plain dispatch callback into a suspending function reference.
 */
package app.mvi

class ConversionFunction<E>(
  private val dispatch: (E) -> Unit,
) {

  suspend operator fun invoke(it: E) {
    dispatch(it)
  }
}
