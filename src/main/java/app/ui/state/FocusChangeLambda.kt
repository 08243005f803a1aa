package app.ui.state

import androidx.compose.ui.focus.FocusState

/**
 * A reusable lambda that accepts a value and forwards it to two different lambdas.
 *
 * @property mode 0: forwards the focus flag of a [FocusState] to [setFocused] and false to [setTrackAnnotated];
 * any other value forwards the value itself to both.
 * @property setFocused Lambda for the primary action.
 * @property setTrackAnnotated Lambda for the secondary action.
 */
class FocusChangeLambda(
	private val setFocused: (Any?) -> Any?,
	private val setTrackAnnotated: (Any?) -> Any?,
	private val mode: Int
) : (Any?) -> Any? {

	/**
	 * Mode 0 expects a FocusState and always resets the annotation flag to false; modes 1 and
	 * other values pass p unchanged to both.
	 */
	override fun invoke(p: Any?): Any? {
		when (mode) {
			0 -> {
				val focusState = p as FocusState
				setFocused(focusState.isFocused)
				setTrackAnnotated(false)
			}

			1 -> {
				setFocused(p)
				setTrackAnnotated(p)
			}

			else -> {
				setFocused(p)
				setTrackAnnotated(p)
			}
		}

		return Unit
	}
}
