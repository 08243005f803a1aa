package app.share

/**
 * Keyboard action handler that only calls FocusManager.clearFocus; both variant branches behave the same.
 */
class KeyboardFocusClearLambda(
    @JvmField val focusManager: androidx.compose.ui.focus.FocusManager,
    @JvmField val variant: Int
) : Function1<androidx.compose.foundation.text.KeyboardActionScope, Unit> {

    override fun invoke(scope: androidx.compose.foundation.text.KeyboardActionScope) {
        when (variant) {
            0 -> focusManager.clearFocus()
            else -> focusManager.clearFocus()
        }
    }
}
