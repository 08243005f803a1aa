/*
 * A single class serves both trailing list items, and each call of invoke switches on variant.
 * Either branch skips emitting when the masked changed bits equal 16 and E() returns true, and
 * takes the V() path instead. The loading branch builds its row node by hand. It computes a
 * measure policy, locals and a modifier first, then writes them in a fixed order between f0() and
 * q(true), and the loading indicator is emitted last so it sits inside that row. The companion
 * holds one instance for each variant.
 */
package app.playlist.ui

import A0.x_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import loading.LoadingIndicators
import x0.q0_2

/**
 * Content of the list's trailing items: variant 0 shows a full-width 48dp row with a
 * loading indicator, any other variant a full-width 48dp spacer.
 */
class ItemContentLambda(val variant: Int) : Function3<x_2, Composer, Int, Unit> {
    override fun invoke(
        scope: x_2,
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // Mask 0x11 keeps bits 0 and 4 of changed. For example, changed 0x10 or 0x12 gives
                // 16 and may skip, while 0x11 or 0x01 always builds the row.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).E()) {
                    (composer as ComposerImpl).V()
                } else {
                    val rowModifier = d_2.h(d_2.f(Modifier, 1.0f), 48f)

                    val measurePolicy = q0_2.a(x0.j_2.e, o1.c_2.j, composer, 6)
                    val impl = composer as ComposerImpl
                    val keyHash = java.lang.Long.hashCode(impl.T)
                    val localMap = impl.m()
                    val materialized = o1.a_2.c(composer, rowModifier)
                    val factory = N1.k.b
                    impl.f0()
                    // When S is true the node is created from factory through l(); otherwise p0()
                    // is called. The setter writes below run in both cases.
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.p0()
                    }
                    c1.b_2.A(N1.k.g, composer, measurePolicy)
                    c1.b_2.A(N1.k.f, composer, localMap)
                    val setKeyHash = N1.k.j
                    // The key hash is passed on only on the S path or when P() returns a different
                    // value, so an unchanged hash on a later pass skips the call.
                    if (impl.S || impl.P() != keyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    c1.b_2.A(N1.k.d, composer, materialized)
                    LoadingIndicators.loadingIndicator(null, composer, 0, 1)
                    impl.q(true)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).E()) {
                    (composer as ComposerImpl).V()
                } else {
                    x0.c_2.b(composer, d_2.h(d_2.f(Modifier, 1.0f), 48f))
                }
            }
        }
    }

    companion object {
        @JvmField
        val loadingRow = ItemContentLambda(0)

        @JvmField
        val spacerRow = ItemContentLambda(1)
    }
}
