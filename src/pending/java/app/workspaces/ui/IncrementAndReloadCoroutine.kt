/*
 * Raises the workspace counter by one, then reloads the workspace.
 */
package app.workspaces.ui

import com.calvazo.android.ui.screens.home.workspaces.HomeWorkspacesTabVm

suspend fun HomeWorkspacesTabVm.incrementAndReload() {
    workspaceCount = workspaceCount.plus(1)
    loadWorkspace()
}
