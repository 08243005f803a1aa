/*
 * Measures two content slots side by side. The overlay gets a fixed width, and the started slot
 * takes the remaining width. The progress state and the fraction blend the slot offsets, and the
 * result is placed through RemixLayoutPlacement. Progress is read during measure, so a change to
 * it triggers a new measure.
 */
package app.remix

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.min
import kotlin.math.roundToInt

class RemixMeasurePolicy(
    private val fraction: Float,
    private val progress: State<Float>
) : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Each of the first two content lists must hold at least one measurable, because only its
        // first entry is used.
        val (overlay, started) = measurables

        val afterIcon = 16.dp.toPx()
        val iconBottom = 8.dp.toPx()

        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val maxAvailableWidth = constraints.maxWidth
        val sizeAnimation = progress.value - 1f

        // The icon is no wider than its intrinsic width nor half of the bounded width less the spacing
        val boundedWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else null
        // Unbounded width gives no cap; at density 1, a 400 px width gives (400 - 8) / 2 - 16 =
        // 180.
        val floatingPadding = boundedWidth?.let { ((it - iconBottom) / 2 - afterIcon).roundToInt() } ?: Int.MAX_VALUE
        val nonStickyHeader = min(floatingPadding, overlay.first().maxIntrinsicWidth(constraints.maxHeight))

        // At progress 1 this is just afterIcon; at progress 0 it is -nonStickyHeader.
        val expandedOffset = progress.value * afterIcon + sizeAnimation * nonStickyHeader
        val fillerWidth = lerp(afterIcon, expandedOffset, fraction)
        // When fraction is 0, this is 1 and fillerWidth is afterIcon, whatever the progress.
        val widthWithoutStart = lerp(1f, progress.value, fraction)

        // With widthWithoutStart at 1, this reduces to iconBottom + nonStickyHeader + fillerWidth.
        val visibleHeight = (1f - widthWithoutStart) * afterIcon + (iconBottom * widthWithoutStart + (nonStickyHeader + fillerWidth))

        // The started slot gets the width left after its start offset and one more afterIcon gap.
        val restLeft = maxAvailableWidth - visibleHeight - afterIcon

        val firstPlaceable = started.first().measure(
            looseConstraints.copy(minWidth = restLeft.roundToInt(), maxWidth = restLeft.roundToInt())
        )
        val secondPlaceable = overlay.first().measure(
            looseConstraints.copy(minWidth = nonStickyHeader, maxWidth = nonStickyHeader)
        )

        // The row is as tall as the taller of the two slots.
        return layout(
            maxAvailableWidth,
            maxOf(secondPlaceable.height, firstPlaceable.height),
            placementBlock = RemixLayoutPlacement(
                secondPlaceable, fillerWidth, firstPlaceable, visibleHeight
            )
        )
    }
}
