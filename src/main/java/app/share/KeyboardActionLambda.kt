package app.share

/**
 * Keyboard action handler that calls FocusManager.clearFocus first and then onAction; both variants keep that
 * order.
 */
class KeyboardActionLambda(
    @JvmField val focusManager: androidx.compose.ui.focus.FocusManager,
    @JvmField val onAction: Function0<Unit>,
    @JvmField val variant: Int
) : Function1<androidx.compose.foundation.text.KeyboardActionScope, Unit> {

    override fun invoke(scope: androidx.compose.foundation.text.KeyboardActionScope) {
        when (variant) {
            0 -> {
                focusManager.clearFocus()
                onAction.invoke()
            }
            else -> {
                focusManager.clearFocus()
                onAction.invoke()
            }
        }
    }
}
