/*
 * A HookTarget naming one hook by its Id; equal ids give equal targets.
 */
package app.ui.compose2

import identifiers.Id

data class SingleHookAction(val hookId: Id) : HookTarget
