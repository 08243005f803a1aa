/*
 * Collapses the sheet and suspends until SheetDragState.collapse returns.
 */
package app.workspaces.ui

import app.remix.SheetDragState

suspend fun clipsSync(sheetDragState: SheetDragState) {
    sheetDragState.collapse()
}
