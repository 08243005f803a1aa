/*
 * Expands the sheet and suspends until SheetDragState.expand returns.
 */
package app.workspaces.ui

import app.remix.SheetDragState

suspend fun clipsRefresh(sheetDragState: SheetDragState) {
    sheetDragState.expand()
}
