/*
 * Describes one dialog button; its click handler defaults to a no-op.
 */
package flow

import ui.model2.ErrorMessage

data class Button(
    val label: ErrorMessage,
    val onClick: (Any?) -> Unit = {},
    val type: ButtonType = ButtonType.DEFAULT,
)
