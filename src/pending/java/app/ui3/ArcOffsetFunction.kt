/*
 * Takes its argument as Any? and casts it per branch, so each caller must pass the type its kind
 * expects or the cast throws ClassCastException; the stored float acts as a fraction of a full
 * turn, a speed or a dp distance depending on kind.
 */
package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.animation.DpPerSecond
import app.dispatch.Comparisons
import app.theme.ColorPalette

/**
 * Shared single-argument function; [kind] selects the behaviour:
 * 0 draws the circular progress arc, 1 combines the given value with [sweepAngle],
 * any other value yields a horizontal offset of -[sweepAngle].
 */
internal class DrawThumbnailBorderEffect(
    private val sweepAngle: Float,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val drawScope = value as DrawScope
                with(drawScope) {
                    val strokeWidth = 8.dp.toPx()
                    // Half the stroke width, so the stroke, centred on the arc path, stays inside
                    // the bounds.
                    val padding = 4.dp.toPx()

                    // Starts at twelve o'clock; a sweepAngle of 0.25 sweeps 90 degrees clockwise.
                    drawScope.drawArc(
                        color = ColorPalette.borderColor,
                        startAngle = -90f,
                        sweepAngle = sweepAngle * 360f,
                        useCenter = false,
                        topLeft = Offset(padding, padding),
                        size = Size(drawScope.size.width - strokeWidth, drawScope.size.height - strokeWidth),
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                    )
                }
                Unit
            }
            1 -> Comparisons.combine(value as DpPerSecond, DpPerSecond(sweepAngle))
            else -> with(value as Density) {
                // A sweepAngle of 12 at density 2 gives IntOffset(-24, 0).
                IntOffset((-sweepAngle).dp.roundToPx(), 0)
            }
        }
    }
}
