/*
 * Implements a single Function3 over LazyItemScope whose behaviour is chosen by classId, shared as
 * three instances. Id 0 delegates to d2_2.c. Id 1 builds a layout node that shows a
 * LoadingIndicator. Any other id passes x0.c_2.b a modifier built from o1.r.b and 200. Every
 * branch first checks the changed flags and may call V() on the composer instead of emitting
 * content.
 */
package app.composables

import androidx.compose.foundation.lazy.LazyItemScope
import app.loading.LoadingIndicator
import com.google.android.gms.internal.measurement.d2_2

class LazyItemLambda(private val classId: Int) : Function3<LazyItemScope, c1.o_2, Int, Unit> {

  companion object {
    @JvmField
    val plainItem = LazyItemLambda(0)

    @JvmField
    val boxItem = LazyItemLambda(1)

    @JvmField
    val sizedItem = LazyItemLambda(2)
  }

  /**
   * Masking changed with 0x11 keeps two bits. A value of 0x10 gives 16 and allows the E() check,
   * while 0x11 gives 17 and always runs the body.
   */
  override fun invoke(scope: LazyItemScope, composer: c1.o_2, changed: Int) {
    when (classId) {
      0 -> {
        if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
          (composer as c1.t_2).V()
        } else {
          d2_2.c(0, composer, null, null)
        }
      }
      1 -> {
        if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
          (composer as c1.t_2).V()
        } else {
          // Builds the layout node by hand and places a padded child inside it
          val alignment = o1.c_2.e
          val base = o1.r.b
          val boxModifier = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
          val measurePolicy = x0.n_2.d(alignment, false)
          val impl = composer as c1.t_2
          val keyHash = impl.T.hashCode()
          val localMap = impl.m()
          val materialized = o1.a_2.c(composer, boxModifier)
          val factory = N1.k.b
          impl.f0()
          if (impl.S) {
            impl.l(factory)
          } else {
            impl.p0()
          }
          c1.b_2.A(N1.k.g, composer, measurePolicy)
          c1.b_2.A(N1.k.f, composer, localMap)
          val setKeyHash = N1.k.j
          // The key-hash call runs when S is set or when P() differs from the hash of T computed
          // above.
          if (impl.S || impl.P() != keyHash) {
            com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
          }
          c1.b_2.A(N1.k.d, composer, materialized)
          LoadingIndicator.show(androidx.compose.foundation.layout.a_2.m(base, 32), composer, 6, 0)
          impl.q(true)
        }
      }
      else -> {
        // Any id other than 0 and 1 also lands in this branch.
        if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
          (composer as c1.t_2).V()
        } else {
          x0.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(o1.r.b, 200))
        }
      }
    }
  }
}
