/*
 * Holds a hook creator's id plus optional handle, avatar and display name.
 */
package app.hooks

import identifiers.Id
import ui.model2.UserHandle as Handle
import ui.model2.Url

data class Creator(
    val userId: Id,
    val handle: Handle?,
    val avatarUrl: Url?,
    val displayName: String?,
)
