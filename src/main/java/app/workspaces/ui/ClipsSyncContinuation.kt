package app.workspaces.ui

import app.remix.SheetDragState

suspend fun clipsSync(clipsRepository: SheetDragState) {
    // Calls collapse on the sheet drag state despite the sync name.
    clipsRepository.collapse()
}
