/*
 * Adapts a state object and an ItemKeyMapping to LazyItemProvider. The count and fallback keys
 * come from state, while index lookups and primary keys come from the mapping. renderItem hands
 * each item to ShortcutBuilder together with content.pinnedItems.
 */
package app.ui

import C0.z
import app.lambdas.ItemKeyMapping
import app.lambdas.LazyItemProvider
import app.lambdas.ShortcutBuilder
import app.ui.lambdas.ComposeDispatch
import app.ui.lambdas.RestartableContent
import c1.o_2
import c1.t_2
import c1.x0_2
import k1.e_2

class LazyItemAdapter(val content: GenerationCall, val state: z, val keyMapping: ItemKeyMapping) : LazyItemProvider {
  override val itemCount: Int
    get() = state.l().b

  override fun getIndexOf(item: Any?): Int =
    keyMapping.getIndex(item)

  // Falls back to the state's key when the mapping has none for this index.
  override fun getItem(index: Int): Any? =
    keyMapping.getKey(index) ?:

      state.m(index)

  override fun renderItem(index: Int, item: Any?, composer: o_2?, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.d0(-1201380429)
    // Combines the caller's changed bits with 4 or 2, 32 or 16, and 256 or 128 from three composer
    // checks. The second argument to S is false only when dirty masked by 0x93 equals 146, for
    // example when bits 2, 16 and 128 are set and bit 0 is clear.
    val dirty = (if (composerImpl.e(index)) 4 else 2) or changed or
      (if (composerImpl.i(item)) 32 else 16) or
      (if (composerImpl.g(this)) 256 else 128)
    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
      ShortcutBuilder.build(
        item, index, content.pinnedItems,
        e_2.e(1142237095, RestartableContent(this, index, 1), composerImpl),
        composerImpl,
        dirty shr 3 and 0xe or 0xc00 or (dirty shl 3 and 0x70)
      )
    } else {
      composerImpl.V()
    }

    val scope: x0_2? = composerImpl.u()
    if (scope != null) {
      scope.d = ComposeDispatch(this, index, item, changed, 1)
    }
  }

  /**
   * Only state is compared, so adapters with different content or keyMapping still count as equal;
   * hashCode matches this by hashing state alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is LazyItemAdapter) {
      return false
    } else {
      return this.state == other.state
    }
  }

  override fun hashCode(): Int {
    return state.hashCode()
  }
}
