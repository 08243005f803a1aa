/*
 * Either shows the limit sheet or advances the projects page and fetches it, depending on where
 * the selection sits.
 */
package app.ui.events

import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class CheckProjectLimitAndIncrement(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke() {
        // An index equal to the count, e.g. index 5 with 5 projects, lies one past the last
        // project.
        if (viewModel.selectedIndex == viewModel.state.value.projects.count()) {
            viewModel.reduce(ShowLimitSheet)
        } else {
            viewModel.projectsPage++
            viewModel.run { fetchProjects() }
        }
    }
}
