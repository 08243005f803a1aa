/*
 * A HookFeedAction carrying one clip Id, compared by value.
 */
package app.ui.compose2

import identifiers.Id

data class AssetEditAction(val clipId: Id) : HookFeedAction
