package app.ui.state

import ui.model2.UserHandle
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Forwards a new TextFieldValue together with the optional user handle, and when [focusCheck] is set,
 * [disabled] is not and the text differs from [previousState], calls [onFocusLost] and [onToggle] with true.
 */
class TextChangeHandler(
	private val onChange: (TextFieldValue, UserHandle?) -> Unit,
	private val hint: String?,
	private val focusCheck: Boolean,
	private val disabled: Boolean,
	private val previousState: TextFieldValue,
	private val onFocusLost: () -> Unit,
	private val onToggle: (Boolean) -> Unit,
) : (Any?) -> Any? {

	/**
	 * The handle is wrapped only when hint is non-null; otherwise the callback receives null.
	 */
	override fun invoke(p: Any?): Any? {

		val value = p as TextFieldValue
		onChange(value, hint?.let { UserHandle(hint) })

		// Only text changes count here, so a selection-only change never fires the callbacks.
		if (focusCheck && !disabled && previousState.annotatedString.text != value.annotatedString.text) {
			// onFocusLost runs before onToggle(true).
			onFocusLost()
			onToggle(true)
		}

		return Unit
	}
}
