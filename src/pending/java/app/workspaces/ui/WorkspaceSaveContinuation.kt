/*
 * Copies a workspace's id, clip count, name and description into LocalProjectMetadata and saves
 * it; a null workspace saves null metadata.
 */
package app.workspaces.ui

import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel
import project.model.Project
import projects.LocalProjectMetadata

suspend fun workspaceSave(workspaceViewModel: WorkspacesViewModel, workspace: Project?) {
    val metadata = workspace?.let { LocalProjectMetadata(it.id, it.clipCount, it.name, it.description) }
    workspaceViewModel.projectStore.saveWorkspace(metadata)
}
