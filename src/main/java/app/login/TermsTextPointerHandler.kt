/*
 * Turns taps on the agreement caption into terms or privacy callbacks. It maps the tap point to a
 * character offset through the latest text layout and checks which tagged span covers that offset.
 */
package app.login

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Ref

internal class TermsTextPointerHandler(
    private val textLayoutRef: Ref.ObjectRef<TextLayoutResult?>,
    private val annotatedText: AnnotatedString,
    private val authLoading: Boolean,
    private val onTermsClicked: () -> Unit,
    private val onPrivacyPolicyClicked: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
                // Taps are ignored while authentication is in progress
                val textLayout = textLayoutRef.element
                if (!authLoading && textLayout != null) {
                    // Uses the layout captured at the most recent text layout, not one taken when
                    // the handler was built.
                    val position = textLayout.getOffsetForPosition(offset)
                    // Each tag is checked on its own, so a position covered by both spans would
                    // fire both callbacks. A null layout or a loading state fires neither.
                    annotatedText.getStringAnnotations("TERMS", position, position).firstOrNull()?.let {
                        onTermsClicked()
                    }
                    annotatedText.getStringAnnotations("PRIVACY", position, position).firstOrNull()?.let {
                        onPrivacyPolicyClicked()
                    }
                }
            },
        )
    }
}
