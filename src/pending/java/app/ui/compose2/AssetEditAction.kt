package app.ui.compose2

import identifiers.Id

/**
 * Feed action carrying the clip id to edit.
 */
data class AssetEdit(val clipId: Id.Audio) : HookFeedAction
