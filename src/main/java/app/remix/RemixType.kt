/*
 * Describes one remix choice: resource ids for its text and icon, plus its task.
 */
package app.remix

import app.audio.create.CreateTask

data class RemixType(
    val name: Int,
    val description: Int,
    val icon: Int,
    val task: CreateTask
)
