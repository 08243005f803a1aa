/*
 * Groups the sheet's anchored drag state with its fling behavior. It exposes a nested-scroll
 * connection that routes child scrolling into the sheet, and suspend calls that animate the sheet
 * to its collapsed or expanded anchor.
 */
package app.remix

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

class SheetDragState(
    val anchoredDraggableState: AnchoredDraggableState<CardLoggedIn>,
    val flingBehavior: FlingBehavior
) {
    val nestedScrollConnection: NestedScrollConnection = DragFlingConnection(this)

    suspend fun collapse() {
        anchoredDraggableState.animateTo(CardLoggedIn.Collapsed)
    }

    suspend fun expand() {
        anchoredDraggableState.animateTo(CardLoggedIn.Expanded)
    }
}
