package app.ui.compose2

import identifiers.Id

/**
 * Hook target for a single hook, given by its id.
 */
data class Single(val hookId: Id.Audio) : HookTarget
