/*
 * A slot item that carries a song id; toString prints the id wrapped in Id.
 */
package hooks

import identifiers.Id

data class AssetEdit(val songId: String) : SlotItem {
    override fun toString(): String = "AssetEdit(songId=${Id(songId)})"
}
