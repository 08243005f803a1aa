/*
 * Turns a press on laid-out notification text into a callback that carries the value of the user
 * annotation under the press. The invoke extension runs inside a pointer input scope. It waits for
 * a press and maps its position to a character offset using the layout held in the shared state.
 * It then looks for a matching annotation for each profile of the notification and reports it once
 * the pointer is released.
 */
package app.notifications

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.text.TextLayoutResult
import com.calvazo.android.common_networking.remote.entities.NotificationsInner

class FollowStateLoader(
    private val stateFlow: MutableState<TextLayoutResult?>,
    private val notification: NotificationsInner,
    private val onFollowUpdated: (String) -> Unit,
) {
    // Finds the user handle annotation under the pressed position and reports it once the pointer is released.
    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstDown()
        // Before any text has been laid out the state holds null, so a press is ignored.
        val layoutResult = stateFlow.value ?: return
        val offset = layoutResult.multiParagraph.getOffsetForPosition(down.position)
        val userProfiles = notification.userProfiles ?: return
        for (profile in userProfiles) {
            val handle = profile.handle
            // The tag is "user_handle_" followed by the handle, so only annotations written for
            // this profile match the offset.
            val followState = layoutResult.layoutInput.text
                .getStringAnnotations("user_handle_$handle", offset, offset)
                .firstOrNull() ?: continue
            down.consume()
            // A cancelled gesture ends handling without reporting anything.
            val up = waitForUpOrCancellation() ?: return
            up.consume()
            onFollowUpdated(followState.item)
        }
    }
}
