/*
 * Places the overlay and started placeables in one row, each at its horizontal offset rounded to
 * whole pixels.
 */
package app.remix

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

internal class RemixLayoutPlacement(
    private val overlay: Placeable,
    private val overlayOffset: Float,
    private val started: Placeable,
    private val startedOffset: Float
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            overlay.placeRelative(overlayOffset.roundToInt(), 0)
            // Unlike the overlay, this is placed without right-to-left mirroring.
            started.place(startedOffset.roundToInt(), 0, 0f)
        }
    }
}
