/*
 * Serves as both bottom-sheet state and menu event, carrying one Clip.
 */
package app.ui.compose2

import app.songlist.Clip

data class RemixTypeSelectionVisibleAction(val clip: Clip) : BottomSheetState, MenuEvent
