/*
 * A HookFeedAction pairing a song Id with a CreateTask; both fields decide equality.
 */
package app.ui.compose2

import app.audio.create.CreateTask
import identifiers.Id

data class RemixAction(val songId: Id, val task: CreateTask) : HookFeedAction
