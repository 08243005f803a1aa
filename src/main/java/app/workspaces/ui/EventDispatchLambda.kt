/*
 * Turns one untyped callback argument into a workspace screen event and passes it to the view
 * model's onEvent. The kind given at construction picks the event, and each branch returns Unit.
 */
package app.workspaces.ui

import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenEvent
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel
import project.model.Project

class EventDispatchLambda(val viewModel: WorkspacesViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val projectName = p1 as String
                val project = WorkspacesScreenEvent.OnCreateProject(projectName)
                viewModel.onEvent(project)
                return Unit
            }
            1 -> {
                val parameterName = p1 as String
                val toggled = WorkspacesScreenEvent.OnFilterToggled(parameterName)
                viewModel.onEvent(toggled)
                return Unit
            }
            else -> {
                val projectMetadata = p1 as Project
                val selected = WorkspacesScreenEvent.OnProjectSelected(projectMetadata)
                viewModel.onEvent(selected)
                return Unit
            }
        }
    }
}
