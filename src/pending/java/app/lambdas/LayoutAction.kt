package app.lambdas

import L1.r0_2
import L1.s0_2
import m2.j_2
import m2.m_2

/**
 * Placement lambdas run during layout; [kind] selects how [target] is placed.
 */
class LayoutAction(
    val target: s0_2,
    val kind: Int,
) : (r0_2) -> Unit {
    /**
     * Unlisted kinds fall back to the same call as kind 0. Kind 10 is the only branch that
     * computes its own offset.
     */
    override fun invoke(layoutScope: r0_2): Unit {
        when (kind) {
            0 -> r0_2.i(layoutScope, target, 0, 0)
            1 -> r0_2.k(layoutScope, target, 0, 0)

            2 -> r0_2.i(layoutScope, target, 0, 0)
            3 -> r0_2.i(layoutScope, target, 0, 0)
            4 -> r0_2.i(layoutScope, target, 0, 0)
            5 -> r0_2.i(layoutScope, target, 0, 0)

            6 -> r0_2.k(layoutScope, target, 0, 0)
            7 -> r0_2.k(layoutScope, target, 0, 0)
            8 -> r0_2.k(layoutScope, target, 0, 0)
            9 -> r0_2.k(layoutScope, target, 0, 0)

            10 -> {
                // Mirror the x position when the layout direction is not left-to-right
                if (layoutScope.e() != m_2.Ltr && layoutScope.f() != 0) {
                    // Mirrored x is the scope width minus target.a. For example, f()=400 and
                    // target.a=120 give x=280. With Ltr direction or f()=0 the offset stays 0.
                    val x = layoutScope.f() - target.a
                    val y = 0
                    // r0_2.a runs before d0 in both branches.
                    r0_2.a(layoutScope, target)
                    // Pack x into the high and y into the low 32 bits of the offset
                    target.d0(j_2.d((y.toLong() and 0xffffffffL) or ((x - y).toLong() shl 32), target.e), 0.0f, null)
                } else {
                    r0_2.a(layoutScope, target)
                    target.d0(j_2.d(0L, target.e), 0.0f, null)
                }
            }

            11 -> r0_2.k(layoutScope, target, 0, 0)
            12 -> r0_2.k(layoutScope, target, 0, 0)

            else -> r0_2.i(layoutScope, target, 0, 0)
        }
    }
}
