/*
 * Maps a tap on laid-out text to the string annotation under it and writes that annotation's item
 * into shared state.
 */
package app.actions

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Ref.ObjectRef

internal class PointerHandler(
    private val layoutResult: ObjectRef<TextLayoutResult?>,
    private val text: AnnotatedString,
    private val state: MutableState<Any?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The layout is read through the reference at tap time, so a tap before any layout has
        // been stored changes nothing.
        detectTapGestures(onTap = { position ->
            layoutResult.element?.let { layout ->
                val offset = layout.getOffsetForPosition(position)
                // A tap on a spot with no annotation writes null, which clears any earlier value.
                state.value = text.getStringAnnotations(offset, offset).firstOrNull()?.item
            }
        })
    }
}
