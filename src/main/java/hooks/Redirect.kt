/*
 * A slot item that carries a URL string; toString prints it wrapped in Url.
 */
package hooks

import ui.model2.Url

data class Redirect(val url: String) : SlotItem {
    override fun toString(): String = "Redirect(url=${Url(url)})"
}
