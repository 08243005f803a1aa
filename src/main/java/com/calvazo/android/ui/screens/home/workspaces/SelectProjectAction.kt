/*
 * Forwards the chosen project's id to the view model; the event must be OnProjectSelected,
 * otherwise the cast throws.
 */
package com.calvazo.android.ui.screens.home.workspaces

internal class SelectProjectAction(
    private val viewModel: WorkspacesViewModel,
    private val event: WorkspacesScreenEvent,
) {
    suspend operator fun invoke() {
        viewModel.selectProject((event as WorkspacesScreenEvent.OnProjectSelected).project.id)
    }
}
