/*
 * Draws one text label whose string resource is picked by variant, with any non-zero variant
 * taking the second id, and whose color comes from a color set read through the composer; the
 * companion holds instances for variants 0 and 1.
 */
package app.share

import X0.M3_2
import x0.s0_2

public class ButtonLabelLambda(val variant: Int) : Function3<s0_2, c1.o_2, Int, Unit> {

    override fun invoke(scope: s0_2, composer: c1.o_2, dirty: Int) {
        // 17 is 0x11: dirty 16 falls to V() only when E() is true, while 17 always draws.
        if ((dirty and 17) != 16 || !(composer as c1.t_2).E()) {
            val label = if (variant == 0) s8.a_2.w(composer, 2131886336) else s8.a_2.w(composer, 2131887062)
            val impl = composer as c1.t_2
            impl.b0(-2079281647)
            val colors = impl.k(Ac.j_2.h) as Ac.d_2
            impl.q(false)
            M3_2.b(label, null, colors.a, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
        } else {
            (composer as c1.t_2).V()
        }
    }

    companion object {
        @JvmField
        val cancelLabel: ButtonLabelLambda = ButtonLabelLambda(0)

        @JvmField
        val confirmLabel: ButtonLabelLambda = ButtonLabelLambda(1)
    }
}
