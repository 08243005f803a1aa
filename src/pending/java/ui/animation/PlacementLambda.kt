/*
 * A callable object that, when invoked with a scope, places the held placeable at x 0 and shifts
 * it vertically by an amount chosen from kind.
 */
package ui.animation

import L1.r0_2
import L1.s0_2

/**
 * 在 layout 中放置 placeable:kind=0 时纵向偏移 offset,其他时偏移 -offset。
 */
class PlacementLambda(
    private val offset: Int,
    private val kind: Int,
    private val placeable: s0_2,
) : (r0_2) -> Unit {
    override fun invoke(scope: r0_2) {
        when (kind) {
            // Kind 0 passes offset to k unchanged; any other kind passes the negated value to i,
            // so offset 8 becomes -8.
            0 -> r0_2.k(scope, placeable, 0, offset)
            else -> r0_2.i(scope, placeable, 0, -offset)
        }
    }
}
