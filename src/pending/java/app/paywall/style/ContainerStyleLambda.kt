/*
 * Applies stored styling to a layer scope each time it is invoked: a BlurEffect sized from two
 * fractions, a shape that falls back to Shapes.rectangle, and the clip flag.
 */
package app.paywall.style

import graphics.BlurEffect
import graphics.LayerScope
import graphics.Shape
import graphics.Shapes
import kotlin.jvm.internal.Lambda

class ContainerStyleLambda(
    @JvmField val widthFraction: Float,
    @JvmField val heightFraction: Float,
    @JvmField val cornerType: Int,
    @JvmField val background: Shape?,
    @JvmField val clipToShape: Boolean,
) : Lambda<Unit>(1), (LayerScope) -> Unit {
    override fun invoke(density: LayerScope) {
        with(density) {
            val width = graphicsDensity.value() * widthFraction
            val height = graphicsDensity.value() * heightFraction
            // Both sizes must be positive: a density value of 2.0 with fractions 4 and 0 gives 8
            // by 0, so the render effect is set to null.
            val shape = if (width > 0f && height > 0f) {
                BlurEffect(width, height, cornerType)
            } else null
            setRenderEffect(shape)
            val paint: Shape = background ?: Shapes.rectangle
            setShape(paint)
            setClip(clipToShape)
        }
    }

}
