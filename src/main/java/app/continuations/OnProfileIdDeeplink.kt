/*
 * Deeplink naming a profile by its UserHandle rather than by an Id.
 */
package app.continuations

import ui.model2.UserHandle

data class OnProfileIdDeeplink(val userHandle: UserHandle) : Deeplink
