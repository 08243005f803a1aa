/*
 * A slot item that carries the user's own handle; toString prints it wrapped in UserHandle.
 */
package hooks

import ui.model2.UserHandle

data class MySongs(val myUserHandle: String) : SlotItem {
    override fun toString(): String = "MySongs(myUserHandle=${UserHandle(myUserHandle)})"
}
