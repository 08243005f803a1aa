/*
 * Installs tap detection on a pointer input scope, handing every tap to a TapCallback built from
 * the shared selection reference, the interaction scope and three callbacks.
 */
package app.billing2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gestures.TapCallback
import app.input.InteractionScope
import kotlin.jvm.internal.Ref

class PointerGestureHandler(
    private val selectedRef: Ref.ObjectRef<*>,
    private val scope: InteractionScope,
    private val onTap: Function0<Unit>,
    private val onDragStart: Function0<Unit>,
    private val onDragEnd: Function0<Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The drag start and end callbacks reach the gesture only through TapCallback, together
        // with the constant 8.
        detectTapGestures(onTap = TapCallback(selectedRef, scope, onTap, onDragStart, onDragEnd, 8))
    }
}
