/*
 * Forwards leftover nested-scroll movement to the sheet. Unconsumed vertical drag delta moves the
 * sheet's anchored state directly. Unconsumed fling velocity is run through the controller's fling
 * behavior inside an anchored drag.
 */
package app.remix

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class DragFlingConnection(private val controller: SheetDragState) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val y = available.y
        if (y == 0f) return Offset.Zero

        val consumedY = controller.anchoredDraggableState.dispatchRawDelta(y)
        return Offset(0f, consumedY)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val owner = controller
        // Hand the remaining fling to the fling behavior while holding the drag
        owner.anchoredDraggableState.anchoredDrag {
            with(owner.flingBehavior) {
                AnchoredScrollScope(this@anchoredDrag, owner).performFling(available.y)
            }
        }
        // The whole available velocity is reported as consumed, so none is passed on to a parent.
        return available
    }
}
