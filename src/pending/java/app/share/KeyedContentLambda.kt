/*
 * Wraps a content lambda so it is emitted inside one layout node. It folds a change check on item
 * into the dirty mask, sets the node's measure policy, local map, key hash and modifier through
 * the composer, and then calls content with the scope, the item and a derived flag mask.
 */
package app.share

import c1.t0_2

class KeyedContentLambda(
    @JvmField val content: k1.d_2,
    @JvmField val flags: Int
) : Function3<Any?, c1.o_2, Int, Unit> {

    override fun invoke(item: Any?, composer: c1.o_2, changed: Int) {
        var dirty = changed
        // When neither bit of mask 6 is set, g or i decides whether 4 or 2 is added, and bit 8
        // chooses which of the two is called.
        if ((dirty and 6) == 0) {
            val itemChanged = if ((dirty and 8) == 0) (composer as c1.t_2).g(item) else (composer as c1.t_2).i(item)
            dirty = dirty or (if (itemChanged) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && (composer as c1.t_2).E()) {
            (composer as c1.t_2).V()
        } else {
            val modifier = o1.r.b
            val measurePolicy = x0.s_2.a(x0.j_2.c, o1.c_2.m, composer, 0)
            val impl = composer as c1.t_2
            val keyHash = impl.T.hashCode()
            val localMap: t0_2 = impl.m()
            val materialized = o1.a_2.c(composer, modifier)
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
            if (impl.S || impl.P() != keyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
            }
            c1.b_2.A(N1.k.d, composer, materialized)
            val columnScope = x0.v_2.a
            // Example: dirty 4 and flags 8 give (32 and 0x70) or 64 or 6 = 102.
            content.invoke(columnScope, item, composer, ((dirty shl 3) and 0x70) or (((flags and 8) shl 3) or 6))
            impl.q(true)
        }
    }
}
