package app.workspaces.ui

import app.ui.lambdas.StateUpdate
import com.calvazo.android.ui.screens.home.workspaces.OneArgCallback

// Loads the next page of projects unless every project is already loaded.
suspend fun OneArgCallback.ProjectsLoadMoreContinuation() {
    // A null total means the page size is unknown, so the code treats it as more to load.
    val totalProjectCount = uiState.value.projectsMetadata?.numTotalResults
    val loadedProjectCount = uiState.value.projects.size
    if (totalProjectCount == null || totalProjectCount != loadedProjectCount) {
        // The page is advanced before the request so loadProjects fetches the next page, not the
        // current one again.
        currentPage += 1
        loadProjects(false)
    } else {
        updateState(StateUpdate(9))
    }
}
