/*
 * Three-argument function switched by kind. Kind 0 is a layout measure step that casts its
 * arguments to MeasureScope, Measurable and Constraints in that order. It lets the child overflow
 * its reported bounds by one rounded SliderStyle.thumbSize above and below. Other kinds pass the
 * arguments to mergeValues.
 */
package app.ui.widgets

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import arrow.core.mergeValues

class SwitchableLayoutFunction(val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(e: Any?, p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                val scope = e as MeasureScope
                val measurable = p1 as Measurable
                val constraints = p2 as Constraints
                val thumbHalfHeightPx = with(scope) { SliderStyle.thumbSize.roundToPx() }
                val width = 2 * thumbHalfHeightPx
                // Measure with extra vertical room, then report the height without it
                val placeable = measurable.measure(constraints.offset(vertical = width))
                // If thumbSize rounds to 12 px, a 40 px child reports 16 px and is placed at y
                // -12, overflowing 12 px at top and bottom.
                val height = placeable.height - width
                scope.layout(
                    width = placeable.width,
                    height = height,
                ) {
                    placeable.place(
                        x = 0,
                        y = -thumbHalfHeightPx,
                    )
                }
            }

            else -> mergeValues(e, p1, p2)
        }
}
