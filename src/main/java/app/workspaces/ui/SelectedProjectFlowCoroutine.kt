/*
 * Serves as a flow body: it reads the owner's current state once, emits null and returns when no
 * project is selected, and otherwise emits the Either that fetchProject gives for the selected
 * project's id.
 */
package app.workspaces.ui

import arrow.core.Either
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel
import kotlinx.coroutines.flow.FlowCollector
import projects.fetchProject

class SelectedProjectFlowCoroutine(val owner: WorkspacesViewModel) : suspend (FlowCollector<Either<*, *>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Either<*, *>?>) {
        val selectedProject = owner.state.value.selectedProject
        if (selectedProject == null) {
            collector.emit(null)
            return
        }
        val result = fetchProject(owner.projectRepository, selectedProject.id)
        collector.emit(result)
    }
}
