package app.remix

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.ScrollScope

/**
 * Lets a fling behavior move the sheet: each scroll step drags the sheet by that many pixels,
 * kept between its anchors, and reports how far it moved.
 */
class AnchoredScrollScope(
    private val dragScope: AnchoredDragScope,
    private val owner: SheetDragState,
) : ScrollScope {
    override fun scrollBy(pixels: Float): Float {
        val state = owner.anchoredDraggableState
        val current = state.offset.takeUnless { it.isNaN() } ?: return 0f
        val target = (current + pixels).coerceIn(state.anchors.minPosition(), state.anchors.maxPosition())
        dragScope.dragTo(target)
        return target - current
    }
}
