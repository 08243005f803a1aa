/*
 * Measures a two-slot layout from the first child of each slot list, driven by a fraction that
 * also becomes the second child's z-index. Width comes from the children's max intrinsic widths,
 * and height is the taller measured child. A boolean flag can drop a fully hidden side from the
 * height. Placement is handed to StackedPlaceablesLayout with the final height.
 */
package app.remix

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.lerp

class WeightedRowMeasurePolicy(private val `$bucket`: Float, private val `$duration`: Boolean) : MultiContentMeasurePolicy {
  override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult {
    val startList = measurables[0]
    val endList = measurables[1]
    // Intrinsic widths are taken at the parent's max height. An empty slot list counts as width 0.
    val startWidth: Int? = startList.firstOrNull()?.maxIntrinsicWidth(constraints.maxHeight)
    val endWidth: Int? = endList.firstOrNull()?.maxIntrinsicWidth(constraints.maxHeight)
    // width blends between the two slots by the fraction
    val width = lerp(startWidth ?: 0, endWidth ?: 0, `$bucket`)
    val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
    val startPlaceable: Placeable? = startList.firstOrNull()?.measure(childConstraints)
    val endPlaceable: Placeable? = endList.firstOrNull()?.measure(childConstraints)
    var startHeight: Int? = startPlaceable?.height
    // With the flag set, a fraction of exactly 1 leaves the start child out of the height and
    // exactly 0 leaves the end child out. That child is still measured and placed.
    if (`$duration` && `$bucket` == 1f) {
      startHeight = null
    }
    val measuredEndHeight: Int? = endPlaceable?.height
    var endHeight: Int? = null
    if (!`$duration` || `$bucket` != 0f) {
      endHeight = measuredEndHeight
    }
    var tallest: Int? = startHeight
    if (tallest == null) {
      tallest = endHeight
    } else if (endHeight != null) {
      tallest = maxOf(tallest, endHeight)
    }
    // When both heights are null, the layout has zero height.
    val height = tallest ?: 0
    return layout(width, height, placementBlock = StackedPlaceablesLayout(startPlaceable, height, endPlaceable, `$bucket`))
  }
}
