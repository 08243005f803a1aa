/*
 * Creates a project from the name in an OnCreateProject event and branches on the Either result.
 * On Left it shows a generic error dialog and applies one state update. On Right it restarts
 * project paging, reloads the list, stores and selects the new project, and finally emits Exit
 * through next.
 */
package com.calvazo.android.ui.screens.home.workspaces

import app.ui.lambdas.CapturingSwitchLambda
import app.ui.lambdas.SwitchLambda
import arrow.core.Either
import com.calvazo.android.R
import flow.Button
import flow.ButtonType
import flow.DialogSpec

internal class CreateProjectAction(
    private val viewModel: OneArgCallback,
    private val event: WorkspacesScreenEvent,
    private val next: suspend (WorkspacesScreenEffect) -> Unit,
) {
    suspend operator fun invoke() {
        // The cast throws if the event is any other type.
        when (val result = viewModel.projectRepository.createProject((event as WorkspacesScreenEvent.OnCreateProject).projectName)) {
            is Either.Left -> {
                viewModel.dialogManager.showDialog(DialogSpec(ui.model2.StringResource(R.string.oops), ui.model2.StringResource(R.string.generic_error), listOf(Button(ui.model2.StringResource(R.string.okay), type = ButtonType.PRIMARY))))
                viewModel.updateState(SwitchLambda(11))
            }
            is Either.Right -> {
                // Restart project paging before reloading the list
                viewModel.projectsPage = 0
                viewModel.loadProjects(true)
                viewModel.updateState(CapturingSwitchLambda(7, viewModel, result.value))
                viewModel.selectProject(result.value.id)
                // Exit is sent last, so the sheet is hidden only after the new project has been
                // stored and selected.
                next(WorkspacesScreenEffect.Exit)
            }
        }
    }
}
