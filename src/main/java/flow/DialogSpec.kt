/*
 * Describes a dialog. A spec built without an id gets a fresh random UUID, so two specs that are
 * otherwise equal compare unequal.
 */
package flow

import Wa.DialogId
import ui.model2.ErrorMessage
import java.util.UUID

data class DialogSpec(
    val id: DialogId = DialogId(UUID.randomUUID().toString()),
    val title: ErrorMessage? = null,
    val body: ErrorMessage,
    val buttons: List<Button> = emptyList(),
    val onDismiss: () -> Unit = {},
)
