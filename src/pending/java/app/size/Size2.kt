/*
 * Pairs a width and a height. ORIGINAL uses Dimension.Original for both.
 */
package app.size

data class Size2(val width: Dimension, val height: Dimension) {
    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        val ORIGINAL = Size2(Dimension.Original, Dimension.Original)
    }
}
