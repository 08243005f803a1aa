/*
 * Measures every child with the incoming constraints, then lays them out left to right when their
 * summed width fits within the maximum width, and top to bottom otherwise. Children sit edge to
 * edge from the origin with no spacing or alignment.
 */
package app.ui.widgets

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object RowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // First pass: Measure children
        val measuredPlaceables = ArrayList<Placeable>(measurables.size)
        val iterator = measurables.iterator()
        while (iterator.hasNext()) {
            measuredPlaceables.add(iterator.next().measure(constraints))
        }

        // Calculate total width and total height of children
        var totalWidth = 0
        for (placeable in measuredPlaceables) {
            totalWidth += placeable.width
        }

        // Despite its name this sums all child heights and becomes the column height; children 20
        // and 30 tall give 50.
        var maxHeight = 0
        for (placeable in measuredPlaceables) {
            maxHeight += placeable.height
        }

        // Children that fit the available width go in a row, otherwise in a column
        val isFillMaxWidth = totalWidth > constraints.maxWidth

        // With maxWidth 100 and children 40 and 50 wide, the total of 90 fits, so they form a row
        // 90 wide; adding a 20-wide child makes 110 and switches to a column.
        if (!isFillMaxWidth) {
            // maxOf needs at least one child and throws NoSuchElementException when there are
            // none.
            val maxChildHeight = measuredPlaceables.maxOf { it.height }

            return layout(totalWidth, maxChildHeight) {
                var currentX = 0
                measuredPlaceables.forEach { placeable ->
                    placeable.place(currentX, 0)
                    currentX += placeable.width
                }
            }
        } else {
            // The column is as wide as its widest child.
            val maxChildWidth = measuredPlaceables.maxOf { it.width }

            return layout(maxChildWidth, maxHeight) {
                var currentY = 0
                measuredPlaceables.forEach { placeable ->
                    placeable.place(0, currentY)
                    currentY += placeable.height
                }
            }
        }
    }
}
