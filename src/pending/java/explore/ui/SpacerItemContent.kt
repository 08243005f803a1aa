/*
 * Lazy-list item lambda with two shared instances, one per kind. Each invocation either skips or
 * emits one spacer through d_2.t.
 */
package explore.ui

import androidx.compose.foundation.lazy.LazyItemScope

// Lazy list item that only holds an 8-unit spacer; both kinds draw the same thing.
class SpacerItemContent(
    val kind: Int,
) : Function3<LazyItemScope, c1.o_2, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        composer: c1.o_2,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // If bit 0x10 is set and bit 0x01 is clear in changed, and E() returns true, only
                // V() runs.
                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    (composer as c1.t_2).V()
                } else {
                    x0.c_2.b(composer, androidx.compose.foundation.layout.d_2.t(o1.r.b, 8f))
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    (composer as c1.t_2).V()
                } else {
                    x0.c_2.b(composer, androidx.compose.foundation.layout.d_2.t(o1.r.b, 8f))
                }
            }
        }
    }

    /**
     * Both kinds take the same path, so either shared instance gives the same output.
     */
    companion object {
        val defaultInstance = SpacerItemContent(
            kind = 0,
        )
        val alternateInstance = SpacerItemContent(
            kind = 1,
        )
    }
}
