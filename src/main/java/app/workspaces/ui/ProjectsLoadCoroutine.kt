/*
 * A suspend block that calls loadProjects(true) on the view model, then returns the projects list
 * read from the state flow's current value.
 */
package app.workspaces.ui

import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ProjectsLoadCoroutine(val viewModel: WorkspacesViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.loadProjects(true)
        return ((viewModel.state as StateFlow<*>).value as WorkspacesScreenState).projects
    }
}
