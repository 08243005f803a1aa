/*
 * A HookTarget naming a user by UserHandle; equal handles give equal targets.
 */
package app.ui.compose2

import ui.model2.UserHandle

data class UserAction(val userHandle: UserHandle) : HookTarget
