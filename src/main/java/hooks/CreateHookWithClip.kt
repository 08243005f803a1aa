/*
 * A slot item that carries one Clip, with data-class equality and toString.
 */
package hooks

import app.songlist.Clip

data class CreateHookWithClip(val clip: Clip) : SlotItem
