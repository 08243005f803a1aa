/*
 * A bottom-sheet state carrying one LocalHookData hook, compared by value.
 */
package app.ui.compose2

import app.hooks.LocalHookData

data class AddToPlaylistAction(val hook: LocalHookData) : BottomSheetState
