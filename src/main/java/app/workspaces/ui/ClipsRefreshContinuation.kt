package app.workspaces.ui

import app.remix.SheetDragState

suspend fun clipsRefresh(clipsRepository: SheetDragState) {
    // Calls expand on the sheet drag state despite the refresh name.
    clipsRepository.expand()
}
