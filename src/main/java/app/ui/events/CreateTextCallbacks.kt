/*
 * Turns one untyped callback value into a create-text view model event or effect, choosing the
 * case by eventType; the caller must pass the value type that case expects (Boolean, String or a
 * no-argument function), or the cast throws ClassCastException.
 */
package app.ui.events

import com.calvazo.android.ui.screens.create.text.CreateTextEffect
import com.calvazo.android.ui.screens.create.text.CreateTextEvent
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class CreateTextCallbacks(
    val viewModel: CreateTextViewModel?,
    val eventType: Int,
) : Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?) {
        when (this.eventType) {
            0 -> {
                val booleanValue = value as Boolean
                viewModel?.onEvent(CreateTextEvent.OnCustomModeToggled(booleanValue))
            }
            1 -> {
                val selectedModel = value as String
                viewModel?.onEvent(CreateTextEvent.OnAttemptToSelectModel(selectedModel))
            }
            // Case 2 and every unlisted eventType use !!, so a null view model throws before
            // dismissDialog runs; when it is present, the event or effect is sent first and the
            // dialog closes after.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val dismissDialog = value as () -> Unit
                viewModel!!.onEvent(CreateTextEvent.OnResetCreateScreen)
                dismissDialog()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val dismissDialog = value as () -> Unit
                viewModel!!.sendEffect(CreateTextEffect.RedirectToBilling)
                dismissDialog()
            }
        }
    }
}
