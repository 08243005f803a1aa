/*
 * Alignment returning one Long: density.u0(spacing) in the high 32 bits and a centered offset in
 * the low 32.
 */
package app.animation

import m2.Density
import m2.LayoutDirection
import o1.Alignment

class SpacedAlignment(val density: Density, val spacing: Float) : Alignment {
    override fun a(wrappedWidth: Long, parentWidth: Long, layoutDirection: LayoutDirection): Long {
        val startX = density.u0(spacing)

        val wrappedWidth = (wrappedWidth and 0xFFFFFFFF).toInt()
        val parentWidth = (parentWidth and 0xFFFFFFFF).toInt()

        // With parentWidth 100 and wrappedWidth 40 this gives 30; an odd gap truncates.
        val absolute = (parentWidth - wrappedWidth) / 2

        return (startX.toLong() shl 32) or (absolute.toLong() and 0xFFFFFFFF)
    }
}
