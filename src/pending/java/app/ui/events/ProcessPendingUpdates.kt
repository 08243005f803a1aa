/*
 * Refetches projects through the view model's fetchProjects as a single invokable step.
 */
package app.ui.events

import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class ProcessPendingUpdates(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke() {
        viewModel.run { fetchProjects() }
    }
}
