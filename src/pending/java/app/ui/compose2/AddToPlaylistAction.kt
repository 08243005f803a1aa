package app.ui.compose2

import app.hooks.LocalHookData

/**
 * Bottom sheet state holding the hook to add to a playlist.
 */
data class AddToPlaylist(val hook: LocalHookData) : BottomSheetState
