/*
 * A slot item that pairs a song id with a CreateTask; toString wraps the id in Id.
 */
package hooks

import app.audio.create.CreateTask
import identifiers.Id

data class Remix(val songId: String, val task: CreateTask) : SlotItem {
    override fun toString(): String = "Remix(songId=${Id(songId)}, task=$task)"
}
