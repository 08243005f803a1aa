/*
 * Composes content in a box of a given size, or lets the content size itself. When `size` differs
 * from the special constant it checks for, the packed value is split into width and height and
 * applied to `modifier`. Then a layout node is emitted by hand, with its policy, locals and
 * modifier set before the inner content. Otherwise `f_2.b` receives the modifier directly. As
 * usual for composable code, it skips when its inputs are unchanged.
 */
package app.ui2

class SizedContent(val size: Long, val modifier: o1.u_2) : Function2<c1.o_2?, Int, Unit>
{
    public override fun invoke(composer: c1.o_2?, changed: Int)
    {
        // Low bits of `changed`: a value of 2 in bits 3 means nothing changed, and bit 1 forces a
        // run.
        val hasChanges = changed and 3 != 2
        val forceFlag = changed and 1

        val composerImpl = composer as c1.t_2

        if (composerImpl.S(forceFlag, hasChanges))
        {
            if (size != 0x7FC000007FC00000L)
            {
                composerImpl.b0(-1244013944)
                // Both dimensions come from the one `Long`, read through two different accessors.
                val width = m2.h_2.b(size)
                val height = m2.h_2.a(size)
                val myModifier = androidx.compose.foundation.layout.d_2.n(modifier, width, height, 0.0F, 0.0F, 12)
                val alignment = o1.c_2.b
                val default = x0.n_2.d(alignment, false)
                val id = composerImpl.T.hashCode()
                val compositionLocalMap = composerImpl.m()
                val materializedModifier = o1.a_2.c(composerImpl, myModifier)

                val factory = N1.k.b
                // While inserting, a new node is made from the factory; otherwise the existing
                // node is reused, so the node always exists before its values are set.
                composerImpl.f0()
                if (composerImpl.S)
                {
                    composerImpl.l(factory)
                }
                else
                {
                    composerImpl.p0()
                }

                val updater = N1.k.g

                // The policy, the composition locals and the modifier are written through
                // `c1.b_2.A`, in this order, onto the node just started.
                c1.b_2.A(updater, composerImpl, default)

                val newState = N1.k.f

                c1.b_2.A(newState, composerImpl, compositionLocalMap)

                val blockHandler = N1.k.j

                // The hash value is written only when inserting or when the stored value differs
                // from `id`.
                if (composerImpl.S || composerImpl.P() != id)
                {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(id, composerImpl, id, blockHandler)
                }

                val nestedLinearLayout = N1.k.d

                c1.b_2.A(nestedLinearLayout, composerImpl, materializedModifier)

                // The inner content gets a null modifier because the size is already on the node.
                f_2.b(null, composerImpl, 0, 1)

                // `q(true)` ends the node and `q(false)` the group opened by `b0`.
                composerImpl.q(true)
                composerImpl.q(false)
            }
            else
            {
                composerImpl.b0(-1243644858)
                // Without a usable size the caller's modifier goes straight to the content, inside
                // its own group.
                f_2.b(modifier, composerImpl, 0, 0)
                composerImpl.q(false)
            }
        }
        else
        {
            composerImpl.V()
        }
    }
}
