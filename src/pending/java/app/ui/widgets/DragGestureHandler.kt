package app.ui.widgets

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import gestures.detectDrag

class DragGestureHandler(val onDrag: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The total drag is reset on start and on end, so each gesture accumulates from zero.
        var cumulativeDx = 0f
        detectDrag(
            {
                cumulativeDx = 0f
            },
            { _, dragAmount ->
                cumulativeDx += dragAmount
                // Called for every drag step, without the amount or the running total.
                onDrag()
            },
            {
                cumulativeDx = 0f
            },
        )
    }
}
