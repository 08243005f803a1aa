package app.ui.compose2

import app.hooks.LocalHookData

/**
 * Wraps onHook as a plain function; the argument passed to invoke is ignored in favour of the
 * selection.
 */
class HooksActionListener(
    val onHook: (LocalHookData) -> Unit,
    val selection: HookSelection,
    val variant: Int,
) : Function1<LocalHookData, Unit> {

    // Every variant forwards the hook held by the current selection, not the argument.
    override fun invoke(hook: LocalHookData) {
        when (variant) {
            // Throws ClassCastException when selection is not a SelectedHook.
            0 -> onHook((selection as SelectedHook).hook)
            1 -> onHook((selection as SelectedHook).hook)
            2 -> onHook((selection as SelectedHook).hook)
            else -> onHook((selection as SelectedHook).hook)
        }
    }
}
