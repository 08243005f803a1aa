package shape.morph

import android.graphics.Path
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.graphics.shapes.Morph
import androidx.graphics.shapes.toPath

/**
 * [Shape] whose [Outline] is [morph] at the given [fraction], stretched to the outline's size.
 */
public class MorphOutline(
    private val morph: Morph,
    private val fraction: Float
) : Shape {
    /**
     * Reused across calls, so it must be reset each time.
     */
    private val matrix = Matrix()
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        matrix.reset()
        // Scale the morph's coordinates to the outline's size.
        matrix.scale(size.width / 2f, size.height / 2f)

        // This translation is applied to points before the scale. It maps -1..1 to 0..2, and the
        // scale then takes that to 0..size. For width 100, x = -1 becomes 0 and x = 1 becomes 100.
        matrix.translate(1f, 1f)

        // A new Path each call, so the outline never shares a path that a later call changes.
        val path = Path()
        morph.toPath(fraction, path)
        val path2 = AndroidPath(path)
        path2.transform(matrix)
        return Outline.Generic(path2)
    }
}
