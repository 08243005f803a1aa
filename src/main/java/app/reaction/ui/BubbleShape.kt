/*
 * Builds a shape that fills its bounds except for a full-height slot with rounded corners,
 * bubbleWidth wide and centred horizontally. The outer rectangle and the inner rounded rectangle
 * go into one path. The even-odd rule then leaves their overlap unfilled. For example, a 300px
 * width with a 100px bubble leaves a slot from x=100 to x=200.
 */
package app.reaction.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class BubbleShape(private val bubbleWidth: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Path().apply {
            addRect(Rect(Offset.Zero, size))
            // Centered cut-out of the given width, punched out through the even-odd fill rule
            val bubbleRect = Rect(
                offset = Offset((size.width - with(density) { bubbleWidth.toPx() }) / 2, 0f),
                size = size.copy(width = with(density) { bubbleWidth.toPx() }),
            )
            // The corner radius is a fixed 8dp, whatever the bubble width or height.
            val borderRadius = with(density) { 8.dp.toPx() }
            addRoundRect(RoundRect(bubbleRect, CornerRadius(borderRadius, borderRadius)))
            // Under even-odd, a point inside both shapes counts as outside, which is what turns
            // the inner rectangle into a hole.
            fillType = PathFillType.EvenOdd
        }.let(Outline::Generic)
    }
}
