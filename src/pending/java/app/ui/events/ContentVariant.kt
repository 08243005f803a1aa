/*
 * Renders one of four small pieces, chosen by the kind passed at construction. The companion holds
 * one shared instance for each kind from 0 to 3. Kinds 0 and 1 draw with the composer in p2 and
 * return Fe.H_2.a. Kinds 2 and 3 turn the modifier in p1 into a new modifier and return that
 * instead.
 */
package app.ui.events

import X0.A0_2
import android.os.Build

/** Content composable variants, selected by [kind]. */
class ContentVariant(@JvmField val kind: Int) : Ue.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Fixed-size spacer shown inside an animated block
                val composer = p2 as c1.o_2
                x0.c_2.b(composer, androidx.compose.foundation.layout.d_2.t(o1.r.b, 16f))
                return Fe.H_2.a
            }
            1 -> {
                // Leading icon of the prompt field
                val composer = p2 as c1.o_2
                val changed = (p3 as Number).toInt()
                // Example: changed 18 gives 18 and 0x11 = 16, so if E() also holds, only V() runs
                // and no icon is emitted. Changed 17 gives 17 and always draws the icon.
                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    (composer as c1.t_2).V()
                } else {
                    val iconModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.p(o1.r.b,
                        16f), 0.0f, 0.0f, 4.0f, 0.0f, 11)
                    A0_2.a(r9.u0_2.L(2131230997, composer, 0), null, iconModifier, v1.u_2.f, composer, 3504, 0)
                }
                return Fe.H_2.a
            }
            2 -> {
                // Background applied to a modifier
                val modifier = p1 as o1.u_2
                val composerImpl = p2 as c1.t_2
                // This b0 is closed by the q(false) after the call, so the pair brackets only the
                // background call.
                composerImpl.b0(-1786407579)
                val result = androidx.compose.foundation.a_2.c(modifier, v1.u_2.d, v1.N_2.a)
                composerImpl.q(false)
                return result
            }
            else -> {
                // API 33+ uses the effect modifier, older versions paint a drawable instead
                val modifier = p1 as o1.u_2
                // Every kind other than 0, 1 or 2 lands in this branch, not just kind 3.
                val changed = (p3 as Number).toInt()
                val composerImpl = p2 as c1.t_2
                // The outer b0 pairs with the last q(false). Each SDK branch opens and closes its
                // own inner pair before that.
                composerImpl.b0(-585266236)
                val result: o1.u_2
                if (Build.VERSION.SDK_INT >= 33) {
                    composerImpl.b0(-1372686717)
                    // The flags keep bits 1 to 3 of changed and add 0x180. For changed 6 that is 6
                    // or 0x180 = 390.
                    result = s8.a_2.i(modifier, true, composerImpl, (changed and 0xe) or 0x180, 1)
                    composerImpl.q(false)
                } else {
                    composerImpl.b0(-1372590121)
                    result = androidx.compose.ui.draw.a_2.d(modifier, r9.u0_2.L(2131231096, composerImpl, 0), null, L1.q_2.b, 0.0f,
                        null, 54)
                    composerImpl.q(false)
                }
                composerImpl.q(false)
                return result
            }
        }
    }

    companion object {
        @JvmField
        val animatedBlock = ContentVariant(0)

        @JvmField
        val prompt = ContentVariant(1)

        @JvmField
        val borderedPreview = ContentVariant(2)

        @JvmField
        val paddedIcon = ContentVariant(3)
    }
}
