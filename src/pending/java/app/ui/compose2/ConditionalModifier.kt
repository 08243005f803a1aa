/*
 * Transforms a Modifier inside composition according to kind. Kind 0 passes the modifier through
 * a_2.a. Every other kind returns it unchanged.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ConditionalModifier(
    val kind: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        p1: Modifier,
        p2: Composer,
        p3: Int,
    ): Modifier = when (kind) {
        0 -> {
            // Each branch opens its own replace group, so switching kind swaps groups in the
            // composition.
            p2.startReplaceGroup(-2843168)
            val modifier = androidx.compose.ui.a_2.a(p1)
            p2.endReplaceGroup()
            modifier
        }
        else -> {
            p2.startReplaceGroup(-676909953)
            p2.endReplaceGroup()
            p1
        }
    }

    companion object {
        val tinted: ConditionalModifier = ConditionalModifier(kind = 0)
        val plain: ConditionalModifier = ConditionalModifier(kind = 1)
    }
}
