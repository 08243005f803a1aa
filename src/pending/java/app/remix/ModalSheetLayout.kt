/*
 * Measure policy for a modal sheet. It first measures a premeasure slot to find its tallest
 * height, then sizes the sheet to the container height minus the top inset. Next it measures the
 * sheet and main content, and derives drag anchors from the measured heights. Everything is then
 * placed through ModalSheetPlacement. Because the anchors depend on these heights, they are
 * updated on every measure pass.
 */
package app.remix

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class ModalSheetLayout(
    private val windowInfo: WindowInfo,
    private val windowInsets: WindowInsets,
    private val density: Density,
    private val anchoredState: AnchoredDraggableState<CardLoggedIn>,
    private val premeasureContent: @Composable () -> Unit,
    private val sheetColor: Color,
    private val sheetContent: @Composable () -> Unit,
    private val cornerRadius: Dp,
    private val progressShape: @Composable () -> Unit,
    private val collapsedOffset: Int
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        val measurables = subcompose("premeasure") { premeasureContent() }
        // A minimum height of 0 lets each premeasured child report its natural height.
        val premeasureConstraints = constraints.copy(minHeight = 0)
        // Tallest premeasured slot
        val recognizer = measurables.map { it.measure(premeasureConstraints) }.maxOf { it.height }

        // Unbounded height falls back to the window's container height.
        val containerHeight = if (constraints.hasBoundedHeight) {
            constraints.maxHeight
        } else {
            windowInfo.containerSize.height
        }
        // The sheet is exactly this tall, so the top inset stays uncovered even when expanded.
        val sheetHeight = containerHeight - windowInsets.getTop(density)
        val sheetConstraints = constraints.copy(minHeight = sheetHeight, maxHeight = sheetHeight)

        val forgerRow = subcompose("SheetContent") {
            SheetContentSlot(scope, recognizer, sheetColor, anchoredState, windowInsets, sheetContent, cornerRadius)
        }
            .first()
            .measure(sheetConstraints)
        // Main content gets the incoming constraints unchanged, along with the premeasured height.
        val secondPlaceable = subcompose("Content") {
            ContentSlot(scope, recognizer, progressShape, cornerRadius)
        }
            .first()
            .measure(constraints)
        val layoutHeight = maxOf(forgerRow.height, secondPlaceable.height)

        // Expanded sits below the top inset; collapsed leaves the handle and premeasured slot visible
        val anchors = DraggableAnchors {
            CardLoggedIn.Expanded at windowInsets.getTop(density).toFloat()
            // For example, layoutHeight 2000, a 48 px handle, recognizer 120 and collapsedOffset
            // 32 put Collapsed at 1800.
            CardLoggedIn.Collapsed at layoutHeight - (ModalSheetDefaults.DragHandleHeight.toPx() + recognizer) - collapsedOffset
        }
        anchoredState.updateAnchors(anchors)

        layout(
            constraints.maxWidth,
            layoutHeight,
            placementBlock = ModalSheetPlacement(
                secondPlaceable,
                anchoredState,
                forgerRow,
                scope,
                premeasureConstraints,
                layoutHeight,
                recognizer,
                collapsedOffset,
                premeasureContent,
                cornerRadius
            )
        )
    }
}
