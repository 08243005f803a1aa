/*
 * A HookFeedAction carrying the creator's UserHandle, compared by value.
 */
package app.ui.compose2

import ui.model2.UserHandle

data class CreatorClickAction(val creatorHandle: UserHandle) : HookFeedAction
