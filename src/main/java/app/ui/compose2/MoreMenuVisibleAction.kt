/*
 * Serves as both bottom-sheet state and menu event, carrying a hook and an own-hook flag.
 */
package app.ui.compose2

import app.hooks.LocalHookData

data class MoreMenuVisibleAction(val hook: LocalHookData, val isOwnHook: Boolean) : BottomSheetState, MenuEvent
