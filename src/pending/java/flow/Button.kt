package flow

import ui.model2.StringResource

/**
 * Only the label is required; the click handler and type have defaults.
 */
data class Button(
    val label: StringResource,
    val onClick: (Any?) -> Unit = {},
    val type: ButtonType = ButtonType.DEFAULT,
)
