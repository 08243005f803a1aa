/*
 * Pairs the list of create tasks with the handler run when one is picked.
 */
package app.audio.create

import kotlinx.collections.immutable.ImmutableList

data class AudioCreateTaskSelect(
    val audioTasks: ImmutableList<CreateTask>,
    val onTaskSelected: SelectionHandler,
) : app.audio.create.AudioMarker
