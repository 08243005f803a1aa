/*
 * A slot item that carries a creator handle; toString prints it wrapped in UserHandle.
 */
package hooks

import ui.model2.UserHandle

data class CreatorClick(val creatorHandle: String) : SlotItem {
    override fun toString(): String = "CreatorClick(creatorHandle=${UserHandle(creatorHandle)})"
}
