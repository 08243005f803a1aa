/*
 * Shows raised dialogs one at a time. A launched effect collects each DialogSpec into a state
 * list, the head is drawn, and removing it recomposes to the next.
 */
package effects

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import flow.DialogSpec
import kotlinx.coroutines.flow.Flow
import ui.model2.ErrorMessage
import ui.model2.RawText
import ui.model2.StringResource

/**
 * Shows the dialogs raised through the TopLevelErrorManager, oldest first, each until one of its
 * buttons is pressed or it is dismissed.
 */
@Composable
fun HandleEffects(dialogs: Flow<DialogSpec>) {
    // A remembered state list, so the queue survives recomposition and each removal triggers one.
    val queue = remember { mutableStateListOf<DialogSpec>() }
    // Keyed on the flow, so collection restarts only when a different flow is passed.
    LaunchedEffect(dialogs) {
        dialogs.collect { queue.add(it) }
    }
    // With an empty queue, nothing is drawn.
    val spec = queue.firstOrNull() ?: return
    val close = {
        queue.remove(spec)
        spec.onDismiss()
    }
    AlertDialog(
        onDismissRequest = close,
        title = spec.title?.let { title -> { Text(text(title)) } },
        text = { Text(text(spec.body)) },
        confirmButton = {
            for (button in spec.buttons) {
                // A button press removes the dialog without calling onDismiss, which only the
                // dismiss request does.
                TextButton(onClick = {
                    queue.remove(spec)
                    button.onClick(spec)
                }) {
                    Text(text(button.label))
                }
            }
        },
    )
}

/**
 * Null format arguments are passed as empty strings.
 */
@Composable
private fun text(message: ErrorMessage): String = when (message) {
    is RawText -> message.raw
    is StringResource -> stringResource(message.resId, *message.formatArgs.map { it ?: "" }.toTypedArray())
}
