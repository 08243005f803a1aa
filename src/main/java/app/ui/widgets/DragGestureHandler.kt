/*
 * Calls onDrag once for every horizontal drag event that detectHorizontalDragGestures reports in
 * this pointer input scope; the callback is given no position, direction or distance.
 */
package app.ui.widgets

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectHorizontalDragGestures

class DragGestureHandler(val onDrag: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        var cumulativeDx = 0f
        // detectHorizontalDragGestures keeps waiting for gestures, so invoke does not return while
        // the handler is attached.
        detectHorizontalDragGestures(
            onDragStart = {
                cumulativeDx = 0f
            },
            onHorizontalDrag = { _, dragAmount ->
                cumulativeDx += dragAmount
                onDrag()
            },
            onDragEnd = {
                cumulativeDx = 0f
            },
        )
    }
}
