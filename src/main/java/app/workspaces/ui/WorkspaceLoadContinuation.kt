/*
 * Reloads projects with loadProjects(null), then collapses the sheet only after that suspending
 * call returns.
 */
package app.workspaces.ui

import app.remix.SheetDragState
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel

suspend fun workspaceLoad(workspaceViewModel: WorkspacesViewModel, sheetDragState: SheetDragState) {
    workspaceViewModel.loadProjects(null)
    sheetDragState.collapse()
}
